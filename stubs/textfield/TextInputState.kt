// Stand-in for Compose foundation's legacy text field state (LegacyTextFieldState) under an invented name: focus,
// the edit processor, the value and IME action callbacks, and the open input session.
package textfield

import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import textinput.InputSession

class TextInputState(
    val processor: EditProcessor,
    val onValueChange: (TextFieldValue) -> Unit,
    val onImeAction: (ImeAction) -> Unit,
) {
    var focused = false

    var session: InputSession? = null

    fun hasFocus(): Boolean = focused
}
