package brand

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import colors.AppColorScheme
import colors.ColorSchemeLocals
import colors.ColorSchemeProvider
import composable.compose
import composable.content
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
