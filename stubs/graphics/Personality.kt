// Stand-ins for Compose UI's Shape and ColorFilter under invented names; a Personality is a shape that Java callers
// can name.
package graphics

import androidx.compose.ui.graphics.Shape

open class Personality(val shape: Shape) : Shape by shape

typealias TintFilter = androidx.compose.ui.graphics.ColorFilter
