/*
 * Draws one chat message inside a restart group of the given composer: a column with the user's
 * message, when there is one, above the answer's text.
 */
package app.chatmessage

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat3.ChatMessage
import app.compose.ComposableDispatcher
import app.compose.endRestart
import app.ui.support.ChatOptions
import composable.compose

/** Draws a message: what the user sent, then the answer's text. */
class ChatMessageRenderer {
    fun render(message: ChatMessage, options: ChatOptions, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1091264542)
        compose(restart) {
            Column {
                // A message with no userMessage shows only the answer line.
                message.userMessage?.let { Text(it.message) }
                // A null text still draws a line, an empty one.
                Text(message.content.text.orEmpty())
            }
        }
        endRestart(restart, ComposableDispatcher(this, message, options, changed, 24))
    }
}
