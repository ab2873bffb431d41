// Stand-in for an icon set under an obfuscated name (missing art: one plain shape): c = the video prompt's icon, a
// play triangle.
package Y0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import composable.compose

object d_2 {
    @JvmField val c: ImageVector = ImageVector.Builder("video", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) { moveTo(7f, 5f); lineTo(19f, 12f); lineTo(7f, 19f); close() }
        .build()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(text: String, style: Any?, modifier: Modifier, color: Any?, align: Any?, onClick: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { Text(text, modifier) }
}
