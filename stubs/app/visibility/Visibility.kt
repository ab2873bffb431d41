// Stand-ins for Compose animation's AnimatedVisibilityScope and Animatable(Color) under other invented names (see
// animation/AnimationScopes.kt and animation/AnimatedColors.kt).
package app.visibility

typealias VisibilityScope = animation.VisibilityScope

object ColorAnimations {
    @JvmStatic
    fun animatable(color: Long): gradient.ColorStop = animation.AnimatedColors.create(color)
}
