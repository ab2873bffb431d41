// Stand-ins for Compose UI's Shape, RectangleShape, ShaderBrush and ColorFilter under invented names; a Personality is
// a shape that Java callers can name, ColorSpec the rectangle, GradientBrush a brush made from a shader.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape

open class Personality(val shape: Shape) : Shape by shape

open class ColorSpec : Personality(RectangleShape)

abstract class GradientBrush : ShaderBrush()

typealias TintFilter = androidx.compose.ui.graphics.ColorFilter
