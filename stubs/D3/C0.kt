// Stand-in for Compose's SolidColor under an obfuscated name: the brush of one colour (packed).
package D3

import androidx.compose.ui.graphics.Brush

fun C0(color: Long): Brush = graphics.SolidColor(color)
