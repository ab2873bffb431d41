// Stand-in for kotlinx.coroutines' MutableStateFlow under an invented name, with emit as the decompiled code calls it
// (its continuation passed by hand).
package app.flow

import app.concurrency.Completion
import app.input.InputState
import kotlinx.coroutines.flow.MutableStateFlow

/** Emitting a value makes it the current one (ScreenBinding case 5). */
class StateFlowHolder(val state: MutableStateFlow<InputState>) {
    @Suppress("UNUSED_PARAMETER")
    fun emit(value: InputState, completion: Completion): Any? {
        state.value = value
        return Unit
    }
}
