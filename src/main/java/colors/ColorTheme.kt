package colors

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's colour theme: the standard (light) one, or lights out (dark). */
enum class ColorTheme { STANDARD, LIGHTS_OUT }

object ThemeLocals {
    /** The theme a screen asks for; null follows the system. */
    val localColorTheme = staticCompositionLocalOf<ColorTheme?> { null }
}
