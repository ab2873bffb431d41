// Stand-in for Compose graphics builders under an obfuscated name: d = Color(Long); i packs a TransformOrigin's
// x and y fractions as float bits.
package D3

import androidx.compose.ui.graphics.Color

object s0_2 {
    fun d(argb: Long): Color = Color(argb)

    @JvmStatic
    fun i(x: Float, y: Float): Long = (y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32)
}
