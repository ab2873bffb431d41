// Stand-in for Compose foundation's Modifier.border (e: width in dp, colour packed) and Guava's checkArgument (j)
// under an obfuscated name.
package M9

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun j(message: String, condition: Boolean) = require(condition) { message }
}
