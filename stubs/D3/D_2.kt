// Stand-in for Compose's Color under an obfuscated name: a = the packed color; the companion's b = Black, j =
// Transparent, k = Unspecified, b(alpha, color) = copy(alpha), c = equality of two packed colors.
package D3

import androidx.compose.ui.graphics.Color

class D_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val j: Long = Color.Transparent.value.toLong()
        @JvmField val k: Long = Color.Unspecified.value.toLong()

        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = b(alpha, Color(color.toULong())).value.toLong()

        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second
    }
}
