// Stand-in for the Compose runtime's MutableIntState under an invented name: a snapshot int state.
package state

import androidx.compose.runtime.mutableIntStateOf

class MutableIntCell(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun intValue(): Int = state.intValue

    fun set(value: Int) {
        state.intValue = value
    }
}
