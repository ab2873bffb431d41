// Stand-ins for material3's Icon of a drawable and Modifier.clip under invented names.
package widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import composable.compose
import icons.IconResource

object IconViews {
    /** The drawable of [icon], tinted with [tint] unless bit 3 of [defaults] leaves the content colour. */
    @JvmStatic
    fun icon(
        icon: IconResource, description: String?, modifier: Modifier?, tint: Long, autoMirror: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Icon(painterResource(icon.id), description, modifier ?: Modifier, if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
    }

    @JvmStatic
    fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
