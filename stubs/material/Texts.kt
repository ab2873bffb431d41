// Stand-in for material3's Text under its decompiled name: text(...) is Text with its parameters in order
// (colour, font size, letter spacing and line height as packed values, overflow as its int), then the composer,
// the changed flags and the defaults mask, whose bit i leaves parameter i at Text's default.
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import composable.compose

object Texts {
    @JvmField
    val localTextStyle = LocalTextStyle

    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        Text(
            text ?: "",
            modifier ?: Modifier,
            color = if (default(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default(4)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (default(8)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = if (default(11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default(12)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1],
            softWrap = default(13) || softWrap,
            maxLines = if (default(14)) Int.MAX_VALUE else maxLines,
            minLines = if (default(15)) 1 else minLines,
            style = if (default(17) || style == null) LocalTextStyle.current else style,
        )
    }

    /** A text unit from its packed value: the unit's type in the high word (1 sp, 2 em), the float in the low word. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
