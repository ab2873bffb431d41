package palette

import palette.LocalPalette as TopLocalPalette
import palette.LocalPaletteFactory as TopLocalPaletteFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import colors.AppColorScheme
import colors.ColorSchemeLocals
import colors.ColorSchemeProvider
import design.ColorMode

/** The colours of a colour mode: what images are drawn over, and secondary text (a packed Compose colour). */
data class Palette(val placeholder: Color, val secondaryText: Long = Color(0xFF6B6B70).value.toLong())

class PaletteFactory {
    fun create(mode: ColorMode) = if (mode == ColorMode.DARK) {
        Palette(Color(0xFF2B2B30), Color(0xFFA0A0A8).value.toLong())
    } else {
        Palette(Color(0xFFE3E3E8), Color(0xFF6B6B70).value.toLong())
    }

    /** The palette of a theme mode: lights out is the dark colour mode. */
    fun create(mode: theme.CodeMode, composer: Composer) = create(if (mode == theme.CodeMode.LIGHTS_OUT) ColorMode.DARK else ColorMode.LIGHT)
}

/** A screen's palette, when it sets one. */
val LocalPalette = staticCompositionLocalOf<Palette?> { null }

val LocalPaletteFactory = staticCompositionLocalOf { PaletteFactory() }

/** Other names of the app's colours and their provider (see colors/ColorSchemeLocals.kt). */
typealias ColorPalette = AppColorScheme
typealias PaletteProvider = ColorSchemeProvider

/** The palette's locals under the names the decompiled screens use. */
object PaletteLocals {
    @JvmField val localPalette = ColorSchemeLocals.LocalColorScheme
    @JvmField val localPaletteProvider = ColorSchemeLocals.LocalColorSchemeProvider
    val LocalPalette = TopLocalPalette
    val LocalPaletteFactory = TopLocalPaletteFactory
    @JvmField val palette = ColorSchemeLocals.LocalColorScheme
    @JvmField val provider = ColorSchemeLocals.LocalColorSchemeProvider
}
