/*
 * Draws a basic text field over a TextFieldState inside its own restart group.
 */
package fields

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import app.chat.ComponentLambda
import app.compose.endRestart
import composable.compose

object FieldComposables {
    /** An editable field over [state]; recomposed by ComponentLambda kind 3. */
    @JvmStatic
    fun FieldContent(state: TextFieldState, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-437610221)
        compose(restart) { BasicTextField(state) }
        // ComponentLambda kind 3 holds the state and the flags, so this field can recompose by
        // itself.
        endRestart(restart, ComponentLambda(state, changed, 3))
    }
}
