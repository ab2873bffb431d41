// Stand-in for Compose's SolidColor under an obfuscated name: the brush of one colour (packed).
package D3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun C0(color: Long): Brush = SolidColor(Color(color.toULong()))
