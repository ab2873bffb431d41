package palette

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import colors.AppColorScheme
import colors.ColorSchemeLocals
import colors.ColorSchemeProvider
import design.ColorMode

/** The colours of a colour mode that images are drawn over. */
data class Palette(val placeholder: Color)

class PaletteFactory {
    fun create(mode: ColorMode) = Palette(if (mode == ColorMode.DARK) Color(0xFF2B2B30) else Color(0xFFE3E3E8))
}

/** A screen's palette, when it sets one. */
val LocalPalette = staticCompositionLocalOf<Palette?> { null }

val LocalPaletteFactory = staticCompositionLocalOf { PaletteFactory() }

/** Other names of the app's colours and their provider (see colors/ColorSchemeLocals.kt). */
typealias ColorPalette = AppColorScheme
typealias PaletteProvider = ColorSchemeProvider

object PaletteLocals {
    @JvmField val localPalette = ColorSchemeLocals.LocalColorScheme
    @JvmField val localPaletteProvider = ColorSchemeLocals.LocalColorSchemeProvider
}
