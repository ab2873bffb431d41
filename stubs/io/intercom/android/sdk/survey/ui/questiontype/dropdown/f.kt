// Stand-in for the Intercom SDK's survey dropdown callback under an obfuscated name (the SDK is an AAR): this host
// shows no survey, so it yields no value.
@file:JvmName("DropdownF")

package io.intercom.android.sdk.survey.ui.questiontype.dropdown

@Suppress("UNUSED_PARAMETER")
fun f(state: androidx.compose.runtime.MutableState<Any?>): Any? = Unit
