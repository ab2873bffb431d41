package iconset

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** An icon the app draws: one plain shape. */
class AppIcon(val vector: ImageVector)

object AppIcons {
    private fun shape(name: String, block: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit) = AppIcon(
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black), pathBuilder = block).build(),
    )

    /** An arrow out of a box's corner: a triangle. */
    @JvmField val openIcon = shape("open") { moveTo(6f, 18f); lineTo(18f, 6f); lineTo(18f, 18f); close() }

    /** A filled circle. */
    @JvmField val activeIcon = shape("active") { moveTo(12f, 4f); arcTo(8f, 8f, 0f, true, true, 11.99f, 4f); close() }

    /** A square. */
    @JvmField val idleIcon = shape("idle") { moveTo(6f, 6f); lineTo(18f, 6f); lineTo(18f, 18f); lineTo(6f, 18f); close() }
}
