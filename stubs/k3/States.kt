// Stand-ins for the Compose runtime's state types under obfuscated names: u1_2 a State (a class, since Java callers
// name it: it hands on to the real state it holds), g0_2 an int state and p0_2 a mutable one (f reads it, g sets it).
package k3

import androidx.compose.runtime.mutableIntStateOf

class u1_2<T>(private val real: androidx.compose.runtime.State<T>) : androidx.compose.runtime.State<T> by real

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
