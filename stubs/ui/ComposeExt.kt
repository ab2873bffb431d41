// Stand-ins for Compose helpers under invented names: whether the system theme is dark, and a panel's measure.
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import composable.compose
import units.Measure

object ComposeExt {
    /** isSystemInDarkTheme, run in a replace group under [key]. */
    @JvmStatic
    fun isDarkTheme(composer: Composer, key: Int, composer2: Composer, flag: Boolean): Boolean {
        var dark = false
        composer.startReplaceGroup(key)
        compose(composer) { dark = isSystemInDarkTheme() }
        composer.endReplaceGroup()
        return dark
    }

    @JvmStatic
    fun measureOf(companion: Measure.Companion, level: Int) = Measure(level)
}
