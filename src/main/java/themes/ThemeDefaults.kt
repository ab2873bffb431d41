package themes

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/** The theme's default values that the theme's value factory hands out (index 2). */
object ThemeDefaults {
    val colors: ColorScheme = lightColorScheme()
}
