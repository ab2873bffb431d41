// Stand-ins for Compose internals under obfuscated names: L_2.o invalidates a scope (writes its never-equal state,
// so that its readers run again); M_2 and Y_2 are registrations that an effect releases (close).
package J2

import androidx.compose.runtime.MutableState

object L_2 {
    @JvmStatic
    fun o(scope: MutableState<Unit>) {
        scope.value = Unit
    }
}

class M_2(private val release: () -> Unit) : AutoCloseable {
    override fun close() = release()
}

class Y_2(private val release: () -> Unit) : AutoCloseable {
    override fun close() = release()
}
