// Stand-in for material3's Icon under a decompiled name; assets.IconAsset is the ImageVector it draws.
package icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import assets.IconAsset
import composable.compose

object Icons {
    /** Draws [asset] tinted with [tint], or with the content colour when bit 3 of [defaults] is set. */
    @JvmStatic
    fun icon(asset: IconAsset, description: String?, modifier: Modifier, tint: Long, p4: Boolean, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Icon(asset, description, modifier, if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
}
