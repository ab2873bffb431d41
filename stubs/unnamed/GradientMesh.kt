// Stand-in for a mesh-gradient library under an invented name: the rows of (offset, colour) points, as fractions of the
// size, span a grid whose cells are drawn with their corner colours blended bilinearly (in small steps).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import geometry.OffsetValueBox
import graphics.ColorValue
import kotlin.math.floor

object GradientMesh {
    private const val STEPS = 8

    @JvmStatic
    fun meshGradient(modifier: Modifier, rows: List<List<Pair<OffsetValueBox, ColorValue>>>, @Suppress("UNUSED_PARAMETER") composer: Composer): Modifier =
        modifier.drawBehind {
            fun at(row: Int, col: Int) = rows[row][col].first.let { Offset(it.x * size.width, it.y * size.height) }
            fun color(row: Int, col: Int) = Color(rows[row][col].second.value.toULong())
            for (r in 0 until rows.size - 1) for (c in 0 until rows[r].size - 1) {
                val origin = at(r, c)
                val end = at(r + 1, c + 1)
                for (i in 0 until STEPS) for (j in 0 until STEPS) {
                    val u = (i + 0.5f) / STEPS
                    val v = (j + 0.5f) / STEPS
                    val top = lerp(color(r, c), color(r, c + 1), u)
                    val bottom = lerp(color(r + 1, c), color(r + 1, c + 1), u)
                    // Whole pixels, so that the steps neither overlap nor leave a seam.
                    val left = floor(origin.x + (end.x - origin.x) * i / STEPS)
                    val right = floor(origin.x + (end.x - origin.x) * (i + 1) / STEPS)
                    val upper = floor(origin.y + (end.y - origin.y) * j / STEPS)
                    val lower = floor(origin.y + (end.y - origin.y) * (j + 1) / STEPS)
                    drawRect(lerp(top, bottom, v), Offset(left, upper), Size(right - left, lower - upper))
                }
            }
        }
}
