// Stand-in for Compose foundation's rememberOverscrollEffect under an obfuscated name.
package x2

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composer
import composable.composeValue

object w0 {
    @JvmStatic
    fun a(composer: Composer): OverscrollEffect = composeValue(composer) { rememberOverscrollEffect() }!!
}
