package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import colors.ColorSchemeLocals
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's colours and text styles, as its screens read them. */
object AppTheme {
  val colors = AppColors(secondaryText = Color(0xFF6B6B70))
  val typography = AppTypography(body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp))
}

/**
 * The app's palette; [accent], [outline] and [surface] are packed colours (AppTheme.colors gives only the secondary
 * text). A screen gives one through [LocalAppColors], else [LocalAppColorsFactory] makes it for the theme mode.
 */
class AppColors(val secondaryText: Color, @JvmField val accent: Long = 0L, @JvmField val outline: Long = 0L, @JvmField val surface: Long = 0L) {
  companion object {
    /** The pill tab row's container colour, packed. */
    @JvmField val tabContainer: Long = Color(0x14000000).value.toLong()
  }
}

class AppTypography(val body: TextStyle) {
  val bodyStyle: TextStyle get() = body
}

fun interface AppColorsFactory {
    fun create(mode: appstate.CodeMode, composer: Composer): AppColors
}

val LocalAppColors = staticCompositionLocalOf<AppColors?> { null }

/** The palette of the app's colour scheme for the mode (the outline is the scheme's indicator grey). */
val LocalAppColorsFactory = staticCompositionLocalOf {
    AppColorsFactory { mode, composer ->
        val scheme = composer.consume(ColorSchemeLocals.LocalColorSchemeProvider).colorScheme(mode.themeMode())
        AppColors(Color(scheme.secondaryText.toULong()), scheme.accent(), scheme.indicator.value.toLong(), scheme.surface)
    }
}
