// Stand-in for Compose animation's transitions under an obfuscated name: f = fadeIn, g = fadeOut (bits of the mask
// leave the spec and the initial alpha at their defaults), m and o slide in and out vertically, a (on them) is plus.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

object c_2 {
    @JvmStatic
    fun f(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        if (spec == null) fadeIn(initialAlpha = if ((mask and 2) != 0) 0f else initialAlpha) else fadeIn(spec, initialAlpha)

    @JvmStatic
    fun g(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) fadeOut() else fadeOut(spec)

    /** slideInVertically(initialOffsetY) */
    @JvmStatic
    fun m(initialOffsetY: Function1<Any?, Any?>): EnterSpec = EnterSpec(slideInVertically { initialOffsetY(it) as Int })

    /** slideOutVertically(targetOffsetY); bit 0 of [mask] keeps the default spec */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun o(targetOffsetY: Function1<Any?, Any?>, mask: Int): ExitSpec = ExitSpec(slideOutVertically { targetOffsetY(it) as Int })
}

/** An enter transition the decompiled code combines with another through [a] (EnterTransition.plus). */
class EnterSpec(val real: EnterTransition) {
    fun a(other: EnterTransition): EnterTransition = real + other
}

class ExitSpec(val real: ExitTransition) {
    fun a(other: ExitTransition): ExitTransition = real + other
}
