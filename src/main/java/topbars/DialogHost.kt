package topbars

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A dialog a screen asks for: its content and what its buttons do. */
interface DialogRequest

class DialogRequestImpl(private val content: Any, private val onConfirm: () -> Unit, private val onDismiss: () -> Unit) : DialogRequest {
    fun getContent(): Any = content

    fun getOnConfirm(): () -> Unit = onConfirm

    fun getOnDismiss(): () -> Unit = onDismiss
}

/** Holds the dialog the screen shows, if any; confirming or dismissing it closes it. */
class DialogHost {
    private val dialog = MutableStateFlow<DialogRequest?>(null)
    val dialogFlow: StateFlow<DialogRequest?> = dialog

    fun show(content: Any, onConfirm: () -> Unit = {}, onDismiss: () -> Unit = {}) {
        dialog.value = DialogRequestImpl(content, { dialog.value = null; onConfirm() }, { dialog.value = null; onDismiss() })
    }
}
