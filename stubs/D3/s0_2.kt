// Stand-in for Compose's Color(Long) builder, TransformOrigin and RectangleShape under an obfuscated name: d builds
// a Color; i packs the x and y fractions as float bits; a is the rectangle shape.
package D3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object s0_2 {
    /** RectangleShape, the default shape. */
    @JvmField val a: Shape = androidx.compose.ui.graphics.RectangleShape

    fun d(argb: Long): Color = Color(argb)

    @JvmStatic
    fun i(x: Float, y: Float): Long = (y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32)
}
