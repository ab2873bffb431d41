// Stand-in for Compose animation's converters and spring() under an obfuscated name: i converts floats, k dp
// (u4.h_2); o is spring(), the last argument marking the arguments left at their defaults.
// Stand-in for Compose's Animatable factory under an obfuscated name (a: Animatable of a float), l_2 the type.
package v2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring

object e_2 {
    @JvmField
    val i: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    @JvmField
    val k: TwoWayConverter<u4.h_2, AnimationVector1D> = TwoWayConverter({ AnimationVector1D(it.x) }, { u4.h_2(it.value) })

    @JvmStatic
    fun <T> o(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> = spring(
        if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (defaults and 4 != 0) null else visibilityThreshold,
    )

    @JvmStatic
    fun a(initial: Float): l_2 = Animatable(initial)
}

typealias l_2 = Animatable<Float, AnimationVector1D>
