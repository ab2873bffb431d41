// Stand-ins for Jetpack Navigation's Compose parts under obfuscated names: j_2 the composable navigator (its entries
// still in a transition; a completes an entry's), C the empty result of the effect that sets the lifecycle owner.
package S6

import androidx.compose.runtime.DisposableEffectResult

class j_2 {
    @JvmField val transitions = LinkedHashSet<R6.l_2>()

    fun a(entry: R6.l_2) {
        transitions.remove(entry)
    }
}

class C : DisposableEffectResult {
    override fun dispose() {}
}
