// Stand-in for Compose animation's fade transitions under an obfuscated name: f = fadeIn, g = fadeOut (bits of the
// mask leave the spec and the initial alpha at their defaults).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

object c_2 {
    @JvmStatic
    fun f(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        if (spec == null) fadeIn(initialAlpha = if ((mask and 2) != 0) 0f else initialAlpha) else fadeIn(spec, initialAlpha)

    @JvmStatic
    fun g(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) fadeOut() else fadeOut(spec)
}
