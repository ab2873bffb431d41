package palette

import colors.AppColorScheme
import colors.ColorSchemeLocals
import colors.ColorSchemeProvider

/** Other names of the app's colours and their provider (see colors/ColorSchemeLocals.kt). */
typealias ColorPalette = AppColorScheme
typealias PaletteProvider = ColorSchemeProvider

object PaletteLocals {
    @JvmField val localPalette = ColorSchemeLocals.LocalColorScheme
    @JvmField val localPaletteProvider = ColorSchemeLocals.LocalColorSchemeProvider
}
