// Stand-ins for Jetpack Navigation's navigator state under obfuscated names (Navigation is not served for this host):
// l_2 is a back stack entry (see navigation/ViewModelStoreListener.kt); p_2 a navigator's state (a = its lock, b =
// its back stack, whose k sets the entries).
package R6

import kotlinx.coroutines.flow.MutableStateFlow

typealias l_2 = navigation.ViewModelStoreListener

class p_2(entries: List<l_2> = emptyList()) {
    @JvmField val a = Any()

    @JvmField val b = BackStack(entries)

    class BackStack(entries: List<l_2>) {
        private val flow = MutableStateFlow(entries)

        val value: List<l_2> get() = flow.value

        /** Sets the entries; a null expectation sets them whatever they were. */
        @Suppress("UNCHECKED_CAST")
        fun k(expected: Any?, entries: List<*>) {
            if (expected == null || flow.value == expected) flow.value = entries as List<l_2>
        }
    }
}
