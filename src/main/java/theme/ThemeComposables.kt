package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import colors.ColorTheme
import colors.ThemeLocals
import composable.compose
import composable.content

object ThemeComposables {
    /** Runs [block] in the app theme for [theme]: material3's dark colours for lights out, else the light ones. */
    @JvmStatic
    fun AppTheme(theme: ColorTheme, block: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        CompositionLocalProvider(ThemeLocals.localColorTheme provides theme) {
            MaterialTheme(colorScheme = if (theme == ColorTheme.LIGHTS_OUT) darkColorScheme() else lightColorScheme(), content = content(block))
        }
    }
}
