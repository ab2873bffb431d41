package header

import androidx.compose.runtime.Composer
import theme.CodeMode

/** The chat header's theme helpers. */
object ChatHeader {
    /** The mode when the screen gives none: the system's. */
    @JvmStatic
    fun resolveThemeMode(composer: Composer): CodeMode = theme.ThemeKit.systemMode(composer)
}
