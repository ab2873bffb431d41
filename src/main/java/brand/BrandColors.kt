package brand

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import colors.AppColorScheme
import colors.ColorSchemeLocals
import colors.ColorSchemeProvider
import composable.compose
import composable.content
import theme.ThemeConfig
import theme.ThemeKit

/** Other names of the app's colours (see colors/ColorSchemeLocals.kt). */
typealias BrandColors = AppColorScheme
typealias BrandColorFactory = ColorSchemeProvider

object BrandLocals {
    @JvmField val colors = ColorSchemeLocals.LocalColorScheme
    @JvmField val colorFactory = ColorSchemeLocals.LocalColorSchemeProvider
}

object BrandSurface {
    /** [block] on the theme's surface colour, with its content colour. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(block: Any, composer: Composer, changed: Int) {
        val colors = ThemeKit.colors(composer)
        compose(composer) {
            Surface(color = Color(colors.surface.toULong()), contentColor = Color(colors.content.toULong()), content = content(block))
        }
    }
}

/** The accent colours of the chat screen: its accent, and the tint of content on it. */
class BrandAccentColors(val accent: Color, val content: Color)

class BrandColorsFactory {
    fun create(config: ThemeConfig) = BrandAccentColors(Color(0xFF1D6FE8), Color(0xFFE6EEFB))
}

val LocalBrandColors = staticCompositionLocalOf<BrandAccentColors?> { null }
val LocalBrandColorsFactory = staticCompositionLocalOf { BrandColorsFactory() }
