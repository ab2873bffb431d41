// Stand-in for material3's divider tokens under an invented name: the divider's colour role (a ColorToken, boxed).
package tokens

import androidx.compose.material3.tokens.ColorSchemeKeyTokens

object DividerTokens {
    val color: Any = ColorSchemeKeyTokens.OutlineVariant
}
