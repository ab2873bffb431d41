// Stand-in for material3's Text under an obfuscated name: bits 1, 2 and 17 of [defaults] leave the modifier, the colour
// (packed) and the style at theirs; e is the same for an AnnotatedString, whose style is bit 18.
package g3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import composable.compose

/**
 * Both functions pass only the text, modifier, colour and style on to material3's Text and ignore
 * the rest (font size, weight, line limits, overflow, callbacks), which the real Text applies.
 */
object j5_2 {
    @JvmStatic
    fun d(
        text: String, modifier: Any?, color: Long, fontSize: Any?, fontSizeValue: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, if (defaults and 2 != 0) Modifier else modifier as Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            style = if (defaults and (1 shl 17) != 0) LocalTextStyle.current else style!!,
        )
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(
        text: AnnotatedString, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, if (defaults and 2 != 0) Modifier else modifier as Modifier, if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            style = if (defaults and (1 shl 18) != 0) LocalTextStyle.current else style!!,
        )
    }
}
