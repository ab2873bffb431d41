package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

/** A drawable icon, mirrored in right-to-left layouts when [autoMirror]; icons.IconResource is another name for it. */
data class IconSpec(val resId: Int, val autoMirror: Boolean) {
    val id get() = resId
    val autoMirrored get() = autoMirror
}

/** [icon] in [tint]; nothing without one. */
@Composable
fun AppIcon(icon: IconSpec?, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) {
    if (icon != null) {
        val mirror = icon.autoMirror && LocalLayoutDirection.current == LayoutDirection.Rtl
        Icon(painterResource(icon.resId), contentDescription, if (mirror) modifier.scale(-1f, 1f) else modifier, tint)
    }
}
