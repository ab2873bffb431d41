package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The theme mode: the standard (light) look, or lights out (dark). */
enum class CodeMode : appstate.CodeMode { STANDARD, LIGHTS_OUT }

object ThemeDetector {
    /** The mode the screen asks for; null follows the system. */
    val LocalCodeMode = staticCompositionLocalOf<CodeMode?> { null }

    @JvmField
    val localCodeMode = LocalCodeMode
    /** The chat's name for [LocalCodeMode]. */
    val localMode get() = LocalCodeMode
}
