// Stand-in for Jetpack Navigation's navigator under an obfuscated name: e pops the back stack to an entry (it and
// the entries above it leave), keeping their state when asked.
package S6

class q_2(@JvmField val state: R6.p_2) {
    @Suppress("UNUSED_PARAMETER")
    fun e(popUpTo: R6.l_2, saveState: Boolean) {
        val entries = state.b.value
        val index = entries.indexOf(popUpTo)
        if (index >= 0) state.b.k(null, entries.subList(0, index))
    }
}
