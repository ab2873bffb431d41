// Stand-in for the Intercom SDK's survey question callback under an obfuscated name (the SDK is an AAR): this host
// shows no survey, so it yields no value.
@file:JvmName("QuestionTypeB")

package io.intercom.android.sdk.survey.ui.questiontype

@Suppress("UNUSED_PARAMETER")
fun b(state: androidx.compose.runtime.MutableState<Any?>): Any? = Unit
