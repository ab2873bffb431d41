// Stand-ins for Compose values read in their own replace group, under invented names: isSystemInDarkTheme, and a
// TextAlign from its number.
package environment

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import composable.composeValue

object GroupedValues {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun isDarkTheme(composer: Composer, key: Int, same: Composer, flag: Boolean): Boolean {
        composer.startReplaceGroup(key)
        val dark = composeValue(composer) { isSystemInDarkTheme() }
        composer.endReplaceGroup()
        return dark
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun textAlign(companion: TextAlign.Companion, value: Int): TextAlign = style.TextAlign(value)
}
