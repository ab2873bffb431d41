// Stand-in for Compose foundation's BorderStroke under its obfuscated name: width in dp, colour as a packed Compose
// colour value.
package F2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class F0_2(val width: Float, val color: Long) {
    fun stroke(): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
