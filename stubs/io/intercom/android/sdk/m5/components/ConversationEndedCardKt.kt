// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its ConversationEndedCard composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object ConversationEndedCardKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, onClick: actions.ClickAction, state: io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "ConversationEndedCard", state)
}
