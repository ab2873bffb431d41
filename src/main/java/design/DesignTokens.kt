package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The design system's text colour token, as a packed Compose colour value. */
class ColorTokens(@JvmField val color: Long)

object LocalColorTokens {
    /** The tokens of the screen; a screen must provide them before reading. */
    @JvmField
    val key = staticCompositionLocalOf<ColorTokens> { error("No ColorTokens provided") }
}
