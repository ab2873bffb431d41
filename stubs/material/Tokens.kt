// Stand-ins for the theme's token lookups under decompiled names: the colour and text tokens a dialog's actions take
// (material3's Text is in MaterialKit.kt).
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
