// Stand-in for Compose's Color.copy(alpha) under an obfuscated name.
package D3

import androidx.compose.ui.graphics.Color

object D_2 {
    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
