// Stand-in for Compose's Color under its obfuscated name: a boxed colour whose a is the packed colour value; b is
// Color.copy(alpha).
package D3

import androidx.compose.ui.graphics.Color

class D_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
    }
}
