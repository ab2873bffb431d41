package pickers

import androidx.compose.runtime.mutableStateOf

/** Whether the date picker dialog is open. */
class PickerDialogState(open: Boolean = true) {
    val open = mutableStateOf(open)

    fun dismiss() {
        open.value = false
    }
}
