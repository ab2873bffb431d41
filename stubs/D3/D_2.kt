// Stand-in for Compose's Color.copy(alpha) and Color.Transparent under an obfuscated name.
package D3

import androidx.compose.ui.graphics.Color

object D_2 {
    /** Transparent, packed. */
    @JvmField
    val j: Long = Color.Transparent.value.toLong()

    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
