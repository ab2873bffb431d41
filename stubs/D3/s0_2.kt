// Stand-in for Compose's Color(Long) builder under an obfuscated name.
package D3

import androidx.compose.ui.graphics.Color

object s0_2 {
    fun d(argb: Long): Color = Color(argb)
}
