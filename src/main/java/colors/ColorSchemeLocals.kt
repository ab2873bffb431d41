package colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.CodeMode

/**
 * The app's colours for one theme mode. The roles after [indicator] are packed Color values (Color.value as a Long),
 * as the decompiled screens read them.
 */
data class AppColorScheme(
    val indicator: Color,
    val content: Long,
    val surface: Long,
    val overlay: Long,
    val primaryText: Long,
    val secondaryText: Long,
    val sheetBackground: Long,
    private val accentColor: Long,
    private val onAccentColor: Long,
) {
    fun accent(): Long = accentColor

    fun onAccent(): Long = onAccentColor

    /** The colour screens are drawn on. */
    val background: Long get() = sheetBackground
}

fun interface ColorSchemeProvider {
    fun colorScheme(mode: CodeMode): AppColorScheme

    @Suppress("UNUSED_PARAMETER")
    fun resolve(mode: CodeMode, composer: Composer): AppColorScheme = colorScheme(mode)

    @Suppress("UNUSED_PARAMETER")
    fun create(mode: CodeMode, composer: Composer): AppColorScheme = colorScheme(mode)

    companion object {
        /** material3's dark colour scheme. */
        val darkColorScheme: ColorScheme get() = darkColorScheme()
    }
}

object ColorSchemeLocals {
    private fun argb(value: Long): Long = Color(value).value.toLong()

    private val standard = AppColorScheme(
        indicator = Color(0xFFB0B0B8), content = argb(0xFF111114), surface = argb(0xFFFFFFFF), overlay = argb(0xFFFFFFFF),
        primaryText = argb(0xFF111114), secondaryText = argb(0xFF6B6B70), sheetBackground = argb(0xFFF4F4F6),
        accentColor = argb(0xFF2F6FEB), onAccentColor = argb(0xFFFFFFFF),
    )
    private val lightsOut = AppColorScheme(
        indicator = Color(0xFF5A5A66), content = argb(0xFFF4F4F6), surface = argb(0xFF000000), overlay = argb(0xFF000000),
        primaryText = argb(0xFFF4F4F6), secondaryText = argb(0xFF9B9BA3), sheetBackground = argb(0xFF1C1C20),
        accentColor = argb(0xFF5B8DEF), onAccentColor = argb(0xFF000000),
    )

    /** A scheme given by the screen; null takes it from the provider by mode. */
    val LocalColorScheme = staticCompositionLocalOf<AppColorScheme?> { null }

    val LocalColorSchemeProvider = staticCompositionLocalOf {
        ColorSchemeProvider { if (it == CodeMode.LIGHTS_OUT) lightsOut else standard }
    }
}
