/*
 * Draws a text field edited through a TextFieldState inside a grey one-dp border with eight dp of
 * padding, placing caller content beneath it within a Compose restart group.
 */
package app.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.ComposableDispatcher
import app.compose.DrawContent
import app.compose.endRestart
import app.lambda.ComposableLambda
import composable.compose

object ModifierHelpers {
    /** A bordered text field editing [state], with [content] (its hint or buttons) under it. */
    @JvmStatic
    fun TextFieldContainer(modifier: Modifier, state: TextFieldState, content: ComposableLambda, composer: Composer, changed: Int) {
        // Starts the restart group that endRestart closes at the end, keyed by a fixed constant.
        val restart = composer.startRestartGroup(-1419734009)
        compose(restart) {
            Column(modifier.border(1.dp, Color.Gray).padding(8.dp)) {
                BasicTextField(state)
                // Draws the caller's content after the field, so it sits under it in the column.
                DrawContent(content)
            }
        }
        // endRestart receives the started group and a dispatcher holding every argument of this
        // call, changed included.
        endRestart(restart, ComposableDispatcher(modifier, state, content, changed))
    }
}
