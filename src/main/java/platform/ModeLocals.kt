package platform

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether a screen keeps the standard look whatever the system's theme. */
object ModeLocals {
    val forceStandard = staticCompositionLocalOf { false }
}
