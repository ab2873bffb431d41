// Stand-in for Compose UI's TextStyle.copy with its defaults mask, under a decompiled name.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object TextStyles {
    /** [style] with the arguments whose bit in [defaults] is clear: bit 0 color, 2 fontFamily, 3 fontWeight. */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontFamily: FontFamily?, fontWeight: FontWeight?, letterSpacing: Long,
        p6: Any?, p7: Int, p8: Long, p9: Any?, p10: Any?, p11: Int, defaults: Int,
    ): TextStyle = style.copy(
        color = if (defaults and 1 == 0) Color(color.toULong()) else style.color,
        fontFamily = if (defaults and 4 == 0) fontFamily else style.fontFamily,
        fontWeight = if (defaults and 8 == 0) fontWeight else style.fontWeight,
    )
}
