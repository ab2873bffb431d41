// Stand-in for material3's Icon, and the clip and nested-scroll modifiers, under decompiled names; assets.IconAsset is the ImageVector it draws.
package icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import assets.IconAsset
import composable.compose
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll

object Icons {
    /** Draws [asset] tinted with [tint], or with the content colour when bit 3 of [defaults] is set. */
    @JvmStatic
    fun icon(asset: IconAsset, description: String?, modifier: Modifier, tint: Long, p4: Boolean, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Icon(asset, description, modifier, if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
}

/** Icon, clip and scroll modifiers under an invented name. */
object IconModifiers {
    /** Draws an app icon ([iconset.AppIcon]) as [Icons.icon] does. */
    @JvmStatic
    fun icon(icon: iconset.AppIcon, description: String?, modifier: Modifier, tint: Long, p4: Boolean, composer: Composer, changed: Int, defaults: Int) =
        Icons.icon(icon.vector, description, modifier, tint, p4, composer, changed, defaults)

    @JvmStatic
    fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.then(Modifier.clip(shape))

    /** The modifier that lets a top app bar's [scrollBehavior] follow the content's scroll. */
    @JvmStatic
    fun scrollAware(modifier: Modifier, scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior): Modifier =
        modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
}
