// Stand-in for Compose foundation's isSystemInDarkTheme under an invented name.
package appearance

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import composable.composeValue

object Appearance {
    @JvmStatic
    fun isDark(composer: Composer): Boolean = composeValue(composer) { isSystemInDarkTheme() }
}
