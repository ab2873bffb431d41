package callbacks

import action.ClickAction
import androidx.compose.runtime.MutableState
import material.DateSelection
import pickers.PickerDialogState

/**
 * Kind 8 writes each value it gets into [first] (a measured size). Kind 2, run with no value, shows what [third]
 * stands for (voice mode on the home screen), then runs [first]; [second] is the chat controller.
 */
class StateCallback(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any?, () -> Any? {
    constructor(state: MutableState<*>, kind: Int) : this(state, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (first as MutableState<Any?>).value = value
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (third as MutableState<Any?>).value = true
        (first as ClickAction)()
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
