// Stand-in for Compose's Shape under invented names (Java callers need classes): a shape holding the real one, and
// the rectangle.
package graphics

import androidx.compose.ui.graphics.RectangleShape

open class Personality(val shape: androidx.compose.ui.graphics.Shape)

class RectShape : Personality(RectangleShape)
