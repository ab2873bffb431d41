package app.ui.palette

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.style.ThemeVariant

/** The colours of the shared screen pieces for one theme mode. */
data class ColorPalette(val illustrationTint: Color, val secondaryText: Color, val loadingIndicator: Color)

fun interface ColorPaletteFactory {
    fun paletteFor(variant: ThemeVariant): ColorPalette
}

private val standard = ColorPalette(Color(0xFFB0B0B8), Color(0xFF6B6B70), Color(0xFF111114))
private val lightsOut = ColorPalette(Color(0xFF5A5A66), Color(0xFF9B9BA3), Color(0xFFF4F4F6))

/** A palette given by the screen; null takes it from the factory by theme mode. */
val LocalColorPalette = staticCompositionLocalOf<ColorPalette?> { null }

val LocalColorPaletteFactory = staticCompositionLocalOf { ColorPaletteFactory { if (it == ThemeVariant.LIGHTS_OUT) lightsOut else standard } }
