package iconset

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Other name of an icon the app draws. */
typealias IconAsset = AppIcon

/** The icons of the task, history and suggestion screens: one plain shape each, told apart by their outline. */
object Icons {
    private fun shape(name: String, block: PathBuilder.() -> Unit) = AppIcon(
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black), pathBuilder = block).build(),
    )

    /** A plus. */
    @JvmField val add = shape("add") {
        moveTo(11f, 4f); lineTo(13f, 4f); lineTo(13f, 11f); lineTo(20f, 11f); lineTo(20f, 13f); lineTo(13f, 13f); lineTo(13f, 20f)
        lineTo(11f, 20f); lineTo(11f, 13f); lineTo(4f, 13f); lineTo(4f, 11f); lineTo(11f, 11f); close()
    }

    /** A box with a lid. */
    @JvmField val archive = shape("archive") { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 8f); lineTo(4f, 8f); close(); moveTo(5f, 9f); lineTo(19f, 9f); lineTo(19f, 20f); lineTo(5f, 20f); close() }

    /** A tick. */
    @JvmField val check = shape("check") { moveTo(4f, 12f); lineTo(6f, 10f); lineTo(10f, 14f); lineTo(18f, 6f); lineTo(20f, 8f); lineTo(10f, 18f); close() }

    /** A cross. */
    @JvmField val error = shape("error") {
        moveTo(6f, 4f); lineTo(12f, 10f); lineTo(18f, 4f); lineTo(20f, 6f); lineTo(14f, 12f); lineTo(20f, 18f); lineTo(18f, 20f)
        lineTo(12f, 14f); lineTo(6f, 20f); lineTo(4f, 18f); lineTo(10f, 12f); lineTo(4f, 6f); close()
    }

    /** Two bars. */
    @JvmField val pausedSchedule = shape("paused") { moveTo(6f, 5f); lineTo(10f, 5f); lineTo(10f, 19f); lineTo(6f, 19f); close(); moveTo(14f, 5f); lineTo(18f, 5f); lineTo(18f, 19f); lineTo(14f, 19f); close() }

    /** A clock face: a circle. */
    @JvmField val schedule = shape("schedule") { moveTo(12f, 3f); arcTo(9f, 9f, 0f, true, true, 11.99f, 3f); close() }

    /** A triangle. */
    @JvmField val warning = shape("warning") { moveTo(12f, 3f); lineTo(22f, 20f); lineTo(2f, 20f); close() }

    /** An arrow: a right-pointing triangle. */
    @JvmField val suggestion = shape("suggestion") { moveTo(6f, 5f); lineTo(19f, 12f); lineTo(6f, 19f); close() }
}
