// Stand-in for material3's CardColors under an invented name, made from packed colours.
package styles

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

typealias SurfaceColors = CardColors

fun SurfaceColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): SurfaceColors =
    CardColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
