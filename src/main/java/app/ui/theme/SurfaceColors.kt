package app.ui.theme

import androidx.compose.runtime.Composable
import app.ui.scheme.ThemeColors

/** The surfaces of the theme in force: a code block lies on the surface variant. */
class SurfaceColors(private val colors: ThemeColors) {
    fun codeBlockBackground() = colors.surfaceVariant
}

@Composable
fun appSurfaceColors() = SurfaceColors(appColors())
