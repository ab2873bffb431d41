// Stand-ins for the window-corner shape of a surface that fills the window, under invented names: the window's rounded
// corners in dp (CornerRadii, WindowMetricsInfo), the shape whose corners follow the window corners the content touches
// (CornerPlacement: start and end as Compose's rounded shape takes them), the writer of the content's bounds in the window
// (BoundsUpdater), and the holder that may give its own shape for a fraction and posture (WindowStateHolder).
package app.compose.support

import android.view.View
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import app.windowstate.StateSnapshot
import graphics.Personality
import units.Dimens

class CornerRadii(val topLeft: Dimens?, val topRight: Dimens?, val bottomRight: Dimens?, val bottomLeft: Dimens?)

class WindowMetricsInfo(val corners: CornerRadii, val width: Int, val height: Int)

class CornerPlacement(
    topStart: CornerSize = ZeroCornerSize, topEnd: CornerSize = ZeroCornerSize,
    bottomEnd: CornerSize = ZeroCornerSize, bottomStart: CornerSize = ZeroCornerSize,
) : Personality(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))

/** Writes the content's bounds in the window into [bounds]: the host view's place in the window and the size it is given. */
class BoundsUpdater(private val view: View, private val bounds: MutableState<Any?>, val mode: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        val at = IntArray(2).also(view::getLocationInWindow)
        val measured = size as IntSize
        bounds.value = Rect(at[0].toFloat(), at[1].toFloat(), (at[0] + measured.width).toFloat(), (at[1] + measured.height).toFloat())
        return Unit
    }
}

class WindowStateHolder(
    val shapeProvider: ((Float, StateSnapshot) -> Personality)?,
    val postureState: State<StateSnapshot>,
    private val fraction: () -> Float,
) {
    fun currentFraction(): Float = fraction()

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun applyShape(holder: WindowStateHolder, modifier: Modifier, shape: Personality, composer: Composer): Modifier = modifier.clip(shape)
    }
}
