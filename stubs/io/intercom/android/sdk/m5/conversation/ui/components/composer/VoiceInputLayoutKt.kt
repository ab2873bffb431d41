// Stand-in for the Intercom SDK's voice-input layout file class: its `g` is the click of a button that acts only
// while it is enabled (app.compose.GatedAction hands kinds other than 0 to it).
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import app.action.ClickAction

object VoiceInputLayoutKt {
    @JvmStatic
    fun g(enabled: Boolean, action: ClickAction): Any {
        if (enabled) action.invoke()
        return Unit
    }
}
