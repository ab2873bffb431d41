package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import composable.compose

/** Small widgets of the app's screens. */
object Widgets {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** [icon] and [label] in a row, in [color] (a packed Compose colour); [p4] is unused by the screens. */
    fun IconLabel(icon: ImageVector, label: String, modifier: Modifier, color: Long, p4: Boolean, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, tint = Color(color.toULong()))
                Text(label, color = Color(color.toULong()))
            }
        }
}
