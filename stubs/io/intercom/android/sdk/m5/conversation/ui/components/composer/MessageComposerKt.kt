// Stand-ins for the Intercom SDK's message composer under obfuscated names (the SDK is an AAR): m takes a new text
// value (the text state keeps it and the change handler hears of it); SpeechRecognizerState is its dictation state.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.runtime.MutableState

class SpeechRecognizerState

object MessageComposerKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(
        handle: app.composer.ComposerHandle,
        speech: SpeechRecognizerState,
        onChange: Function2<Any?, Any?, Any?>,
        textState: MutableState<Any?>,
        otherState: MutableState<Any?>,
        value: app.textvalue.TextValue,
    ): Any? {
        textState.value = value
        return onChange(value.text, value)
    }
}
