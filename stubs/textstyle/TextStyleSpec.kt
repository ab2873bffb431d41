// Stand-in for Compose's TextStyle constructor and copy with their defaults masks, under a decompiled name: a set bit
// leaves that parameter at its default (bit 0 colour, 1 font size, 2 font weight); the others keep TextStyle's.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

fun TextStyleSpec(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, letterSpacing: Long,
    baselineShift: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, defaults: Int,
) = TextStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (defaults and 4 != 0) null else fontWeight,
)

object TextStyleSpec {
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        baselineShift: Any?, textAlign: Int, lineHeight: Long, shadow: Any?, decoration: Any?, textDirection: Int,
        defaults: Int,
    ) = style.copy(
        color = if (defaults and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) style.fontSize else material.Texts.textUnit(fontSize),
        fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
    )
}
