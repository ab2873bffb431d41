package palette

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.CodeMode

/** The text colours of one theme mode, as packed Compose colour values. */
class Palette(val secondaryText: Long)

fun interface PaletteFactory {
    fun create(mode: CodeMode, composer: Composer): Palette
}

object PaletteLocals {
    private val standard = Palette(Color(0xFF6B6B70).value.toLong())
    private val lightsOut = Palette(Color(0xFFA0A0A8).value.toLong())

    /** A palette a screen gives; null takes it from the factory for the theme mode. */
    val LocalPalette = staticCompositionLocalOf<Palette?> { null }

    val LocalPaletteFactory = staticCompositionLocalOf { PaletteFactory { mode, _ -> if (mode == CodeMode.LIGHTS_OUT) lightsOut else standard } }
}
