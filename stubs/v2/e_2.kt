// Stand-in for Compose's Animatable factory under an obfuscated name (a: Animatable of a float), l_2 the type.
package v2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias l_2 = Animatable<Float, AnimationVector1D>

object e_2 {
    @JvmStatic
    fun a(initial: Float): l_2 = Animatable(initial)
}
