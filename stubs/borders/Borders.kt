// Stand-in for Compose foundation's border modifier under an invented name: a width in dp and a packed colour.
package borders

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier = modifier.border(width.toFloat().dp, Color(color.toULong()), shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Number, color: Long, shape: graphics.Personality): Modifier = border(modifier, width, color, shape.shape)
}
