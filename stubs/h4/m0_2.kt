// Stand-in for Compose's TextStyle.copy under an obfuscated name: bit 2 clear in [defaults] sets the font weight.
package h4

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object m0_2 {
    @JvmStatic
    fun b(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: l4.H_2?, fontStyle: Any?, letterSpacing: Long,
        decoration: Any?, textAlign: Int, lineHeight: Long, a: Any?, b: Any?, c: Int, defaults: Int,
    ): TextStyle = if (defaults and 4 != 0) style else style.copy(fontWeight = FontWeight(fontWeight!!.x))
}
