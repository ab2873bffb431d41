// Stand-in for Compose animation's enter and exit transitions under their obfuscated names: slide in and out
// vertically by the given offset function, fade in and out, and EnterTransition.plus (a).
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

    /** fadeIn(animationSpec, initialAlpha); bits of [defaults] keep the defaults */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition =
        if (animationSpec == null) fadeIn(initialAlpha = initialAlpha) else fadeIn(animationSpec, initialAlpha)

    /** fadeOut(animationSpec) */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun g(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (animationSpec == null) fadeOut() else fadeOut(animationSpec)
}
