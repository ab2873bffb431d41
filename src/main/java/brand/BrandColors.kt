package brand

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.ThemeConfig

/** The brand's colours: its accent, and the tint of content on it. */
class BrandColors(val accent: Color, val content: Color)

class BrandColorsFactory {
    fun create(config: ThemeConfig) = BrandColors(Color(0xFF1D6FE8), Color(0xFFE6EEFB))
}

val LocalBrandColors = staticCompositionLocalOf<BrandColors?> { null }
val LocalBrandColorsFactory = staticCompositionLocalOf { BrandColorsFactory() }
