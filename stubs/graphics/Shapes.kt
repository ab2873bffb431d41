// Stand-in for Compose's rectangle shape under an invented name (Java callers need a class): a Personality (Shapes in
// Personality.kt) over RectangleShape.
package graphics

import androidx.compose.ui.graphics.RectangleShape

class RectShape : Personality(RectangleShape)
