// Stand-in for material3's divider draw lambdas under an invented name: kind 1 draws a horizontal line across the
// middle of the area, kind 2 a vertical one, [thickness] dp wide in the packed [color].
package callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DividerDrawCallback(private val thickness: Float, private val kind: Int, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val width = thickness * density
        if (kind == 1) {
            drawLine(Color(color.toULong()), Offset(0f, width / 2), Offset(size.width, width / 2), width)
        } else {
            drawLine(Color(color.toULong()), Offset(width / 2, 0f), Offset(width / 2, size.height), width)
        }
    }
}
