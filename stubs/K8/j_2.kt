// Stand-in for Media3's PlayerSurface (media3-ui-compose, Google Maven only; a renderer is not rebuilt) under an
// obfuscated name: j draws the surface as a plain black area of the modifier's size.
package K8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player
import composable.compose

object j_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(player: Player, modifier: Modifier, surfaceType: Int, composer: Composer, changed: Int) =
        compose(composer) { Box(modifier.background(Color.Black)) }
}
