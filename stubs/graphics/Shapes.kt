// Stand-in for Compose's rectangle shape under an invented name (Java callers need classes); the shape holding the
// real one is graphics.Personality.
package graphics

import androidx.compose.ui.graphics.RectangleShape

class RectShape : Personality(RectangleShape)
