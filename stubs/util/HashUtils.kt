// Stand-in for Compose's isSystemInDarkTheme as the decompiled code calls it, in a group of its own, under an
// invented name.
package util

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import composable.compose

object HashUtils {
    @JvmStatic
    fun rememberBoolean(composer: Composer, key: Int, groupComposer: Composer, isNode: Boolean): Boolean {
        var dark = false
        compose(composer) { dark = isSystemInDarkTheme() }
        return dark
    }
}
