// Stand-ins for the Compose runtime's state types under obfuscated names: u1_2 a State, g0_2 an int state and p0_2
// a mutable one (f reads it, g sets it).
package k3

import androidx.compose.runtime.mutableIntStateOf

typealias u1_2<T> = androidx.compose.runtime.State<T>

interface g0_2 {
    fun f(): Int
}

class p0_2(initial: Int) : g0_2 {
    private val state = mutableIntStateOf(initial)

    override fun f(): Int = state.intValue

    fun g(value: Int) {
        state.intValue = value
    }
}
