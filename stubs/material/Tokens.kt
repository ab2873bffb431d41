// Stand-ins for material3's Text and the theme's token lookups under decompiled names: colours are packed Compose
// colour values (0 is unspecified), font sizes as units.TextUnits packs them; the colour and text tokens a dialog's
// actions take.
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import composable.compose
import textstyle.TextAlignment
import tokens.StyleTokens

object Texts {
    fun text(
        text: String, modifier: Modifier?, color: Long, p3: Any?, fontSize: Long, fontStyle: Any?, p6: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, decoration: Any?, align: TextAlignment?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = units.TextUnits.unpack(fontSize), fontWeight = fontWeight,
            textAlign = align?.textAlign, style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

object ColorSchemes {
    fun fromToken(token: StyleTokens, composer: Composer): Color {
        var color = Color.Unspecified
        compose(composer) { color = MaterialTheme.colorScheme.primary }
        return color
    }
}

object Typographies {
    fun fromToken(token: StyleTokens, composer: Composer): TextStyle {
        var style = TextStyle.Default
        compose(composer) { style = MaterialTheme.typography.labelLarge }
        return style
    }
}
