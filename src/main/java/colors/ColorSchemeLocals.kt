package colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.CodeMode

/** The app's colours for one theme mode. */
data class AppColorScheme(val indicator: Color)

fun interface ColorSchemeProvider {
    fun colorScheme(mode: CodeMode): AppColorScheme

    companion object {
        /** material3's dark colour scheme. */
        val darkColorScheme: ColorScheme get() = darkColorScheme()
    }
}

object ColorSchemeLocals {
    private val standard = AppColorScheme(indicator = Color(0xFFB0B0B8))
    private val lightsOut = AppColorScheme(indicator = Color(0xFF5A5A66))

    /** A scheme given by the screen; null takes it from the provider by mode. */
    val LocalColorScheme = staticCompositionLocalOf<AppColorScheme?> { null }

    val LocalColorSchemeProvider = staticCompositionLocalOf {
        ColorSchemeProvider { if (it == CodeMode.LIGHTS_OUT) lightsOut else standard }
    }
}
