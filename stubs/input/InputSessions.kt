// Stand-in for Compose foundation's TextFieldDelegate input steps under an invented name: after the input starts the
// session gets the shown value; stopping disposes the state's session.
package input

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.TextInputState

object InputSessions {
    fun afterInputStarted(state: TextInputState, value: TextFieldValue, mapping: OffsetMapping) {
        state.session?.updateState(value)
    }

    fun stopInput(state: TextInputState) {
        state.session?.dispose()
        state.session = null
    }
}
