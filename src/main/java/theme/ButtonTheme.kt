package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** The spacing steps of the design system's buttons, in dp. */
object ButtonTokens {
    @JvmField val spacingXSmall = 4f
    @JvmField val spacingSmall = 8f
    @JvmField val spacingMedium = 12f
    @JvmField val spacingLarge = 16f
    @JvmField val spacingXLarge = 24f
}

/** The button colours of one theme mode: a container colour and the content colour on it, for each emphasis. */
class ButtonColors(@JvmField val primary: Slot, @JvmField val secondary: Slot, @JvmField val tertiary: Slot) {
    class Slot(@JvmField val color: ColorValue, @JvmField val content: ColorValue)
}

fun interface ButtonColorsFactory {
    fun create(mode: appstate.CodeMode, composer: Composer): ButtonColors
}

/** The theme mode that a mode, or a colour scheme made for one (Jc.C), stands for. */
fun appstate.CodeMode.themeMode(): CodeMode = if (this is Jc.C) mode else this as CodeMode

object ButtonLocals {
    private fun slot(container: Long, content: Long) =
        ButtonColors.Slot(ColorValue(Color(container).value.toLong()), ColorValue(Color(content).value.toLong()))

    private val standard = ButtonColors(slot(0xFF111114, 0xFFFFFFFF), slot(0xFFE6E6EA, 0xFF111114), slot(0xFFF4F4F6, 0xFF3A3A40))
    private val lightsOut = ButtonColors(slot(0xFFFFFFFF, 0xFF111114), slot(0xFF2C2C31, 0xFFFFFFFF), slot(0xFF1C1C20, 0xFFC8C8CE))

    /** Colours a screen gives its buttons; null takes them from the factory for the theme mode. */
    @JvmField
    val localButtonColors = staticCompositionLocalOf<ButtonColors?> { null }

    @JvmField
    val localButtonColorsFactory = staticCompositionLocalOf {
        ButtonColorsFactory { mode, _ -> if (mode.themeMode() == CodeMode.LIGHTS_OUT) lightsOut else standard }
    }
}
