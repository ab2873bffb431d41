package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import appearance.Appearance
import composable.composeValue

/** The app's theme as the rich text reads it: its palette and its mode. */
object Theme {
    /** The colours the rich text takes from the app's palette. */
    class Colors(val accent: Color)

    /** Those of the palette a screen gives, else of the one the factory makes for the mode. */
    @JvmStatic
    fun colors(composer: Composer): Colors {
        val palette = composeValue(composer) { LocalAppColors.current }
            ?: composeValue(composer) { LocalAppColorsFactory.current }.create(codeStyle(composer), composer)
        return Colors(Color(palette.accent.toULong()))
    }

    /** The mode a screen asks for, else lights out while the system is dark. */
    @JvmStatic
    fun codeStyle(composer: Composer): CodeMode =
        composeValue(composer) { ThemeDetector.LocalCodeMode.current } ?: if (Appearance.isDark(composer)) CodeMode.LIGHTS_OUT else CodeMode.STANDARD
}
