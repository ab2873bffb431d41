// Stand-in for Compose's Shape under invented names (Java callers need classes): a shape holding the real one (and
// handing on to it), the rectangle (ColorSpec; RectShape), a brush made from a shader (GradientBrush), and the
// ColorFilter's other name.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush

open class Personality(val shape: androidx.compose.ui.graphics.Shape) : androidx.compose.ui.graphics.Shape by shape

open class ColorSpec : Personality(RectangleShape)

class RectShape : ColorSpec()

abstract class GradientBrush : ShaderBrush()

typealias TintFilter = androidx.compose.ui.graphics.ColorFilter
