package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's main colours for one mode, as packed Compose colour values. */
class ColorScheme(@JvmField val primary: Long)

fun interface ColorSchemeProvider {
    fun create(mode: appstate.CodeMode, composer: Composer): ColorScheme
}

object ColorSchemeLocals {
    private val standard = ColorScheme(Color(0xFF111114).value.toLong())
    private val lightsOut = ColorScheme(Color(0xFFF4F4F6).value.toLong())

    /** A scheme a screen gives; null builds it with the provider for the theme mode. */
    @JvmField
    val scheme = staticCompositionLocalOf<ColorScheme?> { null }

    @JvmField
    val provider = staticCompositionLocalOf { ColorSchemeProvider { mode, _ -> if (mode.themeMode() == CodeMode.LIGHTS_OUT) lightsOut else standard } }
}
