// Stand-in for Essenty's StateKeeperDispatcher under its obfuscated name: the real one, with a = consume and
// b = register as the decompiled code calls them.
package Y8

import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

@Suppress("UNCHECKED_CAST")
class f_2(savedState: l_2?) : StateKeeperDispatcher by StateKeeperDispatcher(savedState?.real) {
    fun a(key: String, strategy: DeserializationStrategy<*>): Any? = consume(key, strategy as DeserializationStrategy<Any>)

    fun b(key: String, strategy: SerializationStrategy<*>, supplier: Function0<*>) =
        register(key, strategy as SerializationStrategy<Any?>, supplier as () -> Any?)
}
