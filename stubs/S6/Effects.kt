// Stand-ins for Jetpack Navigation's Compose parts under obfuscated names: j_2 the composable navigator (a completes an
// entry's transition; it holds none in one), C the empty result of the effect that sets the lifecycle owner.
package S6

import androidx.compose.runtime.DisposableEffectResult

class j_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(entry: R6.l_2) {}
}

fun C(): DisposableEffectResult = G8.d_2(0)
