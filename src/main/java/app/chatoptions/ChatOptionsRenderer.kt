/*
 * Draws a message's options inside a restart group of the given composer: a row with the answer's
 * text, empty when null, then the options' id.
 */
package app.chatoptions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat3.ChatMessage
import app.compose.ComposableDispatcher
import app.compose.endRestart
import app.ui.support.ChatOptions
import composable.compose

/** Draws the options of a message: the options' id beside the message's text. */
class ChatOptionsRenderer {
    fun render(message: ChatMessage, options: ChatOptions, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1468520231)
        compose(restart) {
            Row {
                Text(message.content.text.orEmpty())
                Text(options.id)
            }
        }
        // Closes the group opened above, handing it a dispatcher built from this renderer and its
        // arguments.
        endRestart(restart, ComposableDispatcher(this, message, options, changed, 22))
    }
}
