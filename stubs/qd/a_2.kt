// Stand-in for an icon set under an obfuscated name (missing art: one plain shape): m0 = the speech prompt's icon, a
// filled circle.
package qd

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmField val m0: ImageVector = ImageVector.Builder("speech", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) { moveTo(12f, 5f); arcTo(7f, 7f, 0f, true, true, 11.99f, 5f); close() }
        .build()
}
