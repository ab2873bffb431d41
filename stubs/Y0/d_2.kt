// Stand-in for an icon set under an obfuscated name (missing art: one plain shape): c = the video prompt's icon, a
// play triangle.
package Y0

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val c: ImageVector = ImageVector.Builder("video", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) { moveTo(7f, 5f); lineTo(19f, 12f); lineTo(7f, 19f); close() }
        .build()
}
