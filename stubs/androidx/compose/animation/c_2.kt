// Stand-in for Compose animation's enter and exit transitions under their obfuscated names: slide in and out
// vertically by the given offset function, f = fadeIn, g = fadeOut (bits of the mask leave the spec and the initial
// alpha at their defaults), and EnterTransition.plus (a).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

/** An enter transition the decompiled code combines with another through [a] (EnterTransition.plus). */
class EnterSpec(val real: EnterTransition) {
    fun a(other: EnterTransition): EnterTransition = real + other
}

class ExitSpec(val real: ExitTransition) {
    fun a(other: ExitTransition): ExitTransition = real + other
}

object c_2 {
    /** slideInVertically(initialOffsetY) */
    @JvmStatic
    fun m(initialOffsetY: Function1<Any?, Any?>): EnterSpec = EnterSpec(slideInVertically { initialOffsetY(it) as Int })

    /** slideOutVertically(targetOffsetY); bit 0 of [defaults] keeps the default spec */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun o(targetOffsetY: Function1<Any?, Any?>, defaults: Int): ExitSpec = ExitSpec(slideOutVertically { targetOffsetY(it) as Int })

    @JvmStatic
    fun f(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        if (spec == null) fadeIn(initialAlpha = if ((mask and 2) != 0) 0f else initialAlpha) else fadeIn(spec, initialAlpha)

    @JvmStatic
    fun g(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) fadeOut() else fadeOut(spec)
}
