// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its ConversationErrorScreen composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object ConversationErrorScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(state: io.intercom.android.sdk.m5.conversation.states.ConversationUiState.Error, onRetry: actions.ClickAction, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "ConversationErrorScreen", state)
}
