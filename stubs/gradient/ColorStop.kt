// Stand-in for an animated colour (Compose's Animatable over a Color) under invented names: AnimatedColors.create makes
// one from a packed colour; current() is its value now.
package gradient

import androidx.compose.animation.Animatable
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

class ColorStop(initial: Long) {
    private val animatable = Animatable(Color(initial.toULong()))

    fun current(): ColorValue = ColorValue(animatable.value.value.toLong())

    fun currentValue(): ColorValue = current()
}
