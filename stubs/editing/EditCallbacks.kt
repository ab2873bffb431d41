// Stand-in for Compose foundation's merged edit-command lambda under an invented name: the input method's commands
// are applied to the edit processor, and the new value is handed on while the session (in the ref) is open.
package editing

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import textinput.InputSession

class EditCallbacks(
    private val processor: EditProcessor,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val sessionRef: Ref.ObjectRef<InputSession>,
    private val kind: Int,
) : (List<EditCommand>) -> Unit {
    override fun invoke(commands: List<EditCommand>) {
        val value = processor.apply(commands)
        if (sessionRef.element?.isOpen == true) onValueChange(value)
    }
}
