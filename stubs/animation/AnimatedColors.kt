// Stand-in for Compose animation's Animatable(Color) builder under an invented name (see gradient/ColorStop.kt).
package animation

import gradient.ColorStop

object AnimatedColors {
    @JvmStatic
    fun create(color: Long): ColorStop = ColorStop(color)
}
