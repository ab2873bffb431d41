package screens

import androidx.compose.runtime.staticCompositionLocalOf
import material.SnackbarHost
import theme.CodeMode
import theme.ThemeDetector

/** Other name of the theme mode a screen asks for (see theme/CodeMode.kt). */
typealias ScreenContext = CodeMode

/** Other name of the scope a screen's content is drawn in (appstate.ChatState). */
typealias ScreenScope = appstate.ChatState

object ScreenLocals {
    @JvmField val context = ThemeDetector.LocalCodeMode
}

object SnackbarLocals {
    /** The host that shows the screen's messages; a screen that shows messages provides it. */
    @JvmField val host = staticCompositionLocalOf<SnackbarHost> { error("No snackbar host provided") }
}
