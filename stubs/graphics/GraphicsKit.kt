// Stand-in for Compose UI's graphics helpers under an invented name: a colour from its ARGB value (packed as the
// Color's Long) and a rectangle as Android's RectF.
package graphics

import android.graphics.RectF
import androidx.compose.ui.graphics.Color
import geometry.Bounds

object GraphicsKit {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun toRectF(bounds: Bounds): RectF = RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
}
