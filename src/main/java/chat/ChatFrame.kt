package chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import blur.BlurState
import composable.compose
import conversation.ConversationChat

/** The state of the conversation's chat frame: the ultra-dark look ([enabled]), the chip's mode, the chat's lines. */
data class ComponentUiState(val enabled: Boolean = false, val mode: ChipMode? = null, val lines: List<String> = emptyList())

/** The status chip's mode; the top bar's blur tint follows it. */
enum class ChipMode { Default, Disconnected, Connecting, Connected }

/** A dialog's content: a message, or a question to confirm (destructive or not). */
sealed interface DialogContent

class MessageDialog(val text: String) : DialogContent

class ConfirmDialog(private val destructive: Boolean) : DialogContent {
    fun isDestructive(): Boolean = destructive
}

object ChatViews {
    /** The chat's lines. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun chatBody(chat: ConversationChat, backdrop: BlurState, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        val state by chat.getStore().getState().collectAsState()
        Column(modifier) { state.lines.forEach { Text(it) } }
    }

    /** The space under the chat, kept clear of the scaffold's bars. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun componentFooter(chat: ConversationChat, modifier: Modifier?, padding: PaddingValues, composer: Composer, changed: Int) =
        compose(composer) { Column((modifier ?: Modifier).padding(padding)) {} }
}
