// Stand-in for the design system's default font scheme under an invented name.
package fonts

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import typography.FontScheme

object DefaultFonts {
    @JvmStatic
    fun defaultScheme(composer: Composer): FontScheme = FontScheme(FontFamily.Default)
}
