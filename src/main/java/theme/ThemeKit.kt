@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.runtime.Composer
import colors.AppColorScheme
import colors.ColorSchemeLocals

/** Another name of the theme mode ([CodeMode]): the standard (light) look, or lights out (dark). */
typealias ThemeMode = CodeMode

object ThemeLocals {
    @JvmField val localThemeMode = ThemeDetector.LocalCodeMode
    @JvmField val LocalThemeMode = ThemeDetector.LocalCodeMode
    @JvmField val mode = ThemeDetector.LocalCodeMode
}

/** The app theme as the decompiled screens read it. */
object ThemeKit {
    /** The mode when the screen gives none: STANDARD in previews, else LIGHTS_OUT when the system is dark. */
    @JvmStatic
    fun systemMode(composer: Composer): CodeMode = app.chat.ui.AbstractComposeDecoder.themeModeFromSystem(runtime.ComposerImpl.wrap(composer))

    /** The colours the screen gives, else the provider's for the screen's mode (or the system's). */
    @JvmStatic
    fun colors(composer: Composer): AppColorScheme =
        composer.consume(ColorSchemeLocals.LocalColorScheme)
            ?: composer.consume(ColorSchemeLocals.LocalColorSchemeProvider)
                .colorScheme(composer.consume(ThemeDetector.LocalCodeMode) ?: systemMode(composer))

    @JvmStatic
    fun palette(composer: Composer): AppColorScheme = colors(composer)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun typography(composer: Composer): AppTypography = AppTheme.typography

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
