package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import font.FontFamilyHolder

/** The app theme's settings. */
class ThemeConfig

/** Theme values a screen provides to its content: [contentValue] is the content colour. */
class ThemeSettings(val contentValue: Color)

object Fonts {
    /** The app's font family, read from its holder. */
    @JvmStatic
    fun family(companion: FontFamilyHolder.Companion): FontFamily = FontFamily.Default
}
