package callbacks

import androidx.compose.runtime.MutableState
import material.DateSelection
import pickers.PickerDialogState

/** Writes each value it gets into [state] (kind 8: a measured size). */
class StateCallback(val state: MutableState<*>, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}

/**
 * A date picker's confirm action: hands the selected date to the date callback and closes the picker. Kind 4 holds
 * (callback, selection, dialog state); kind 17 holds (selection, dismiss action, callback).
 */
class ActionCallback(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 4) {
            (first as (Any?) -> Any?)((second as DateSelection).selectedDateMillis())
            (third as PickerDialogState).dismiss()
        } else {
            (third as (Any?) -> Any?)((first as DateSelection).selectedDateMillis())
            (second as () -> Any?)()
        }
        return Unit
    }
}
