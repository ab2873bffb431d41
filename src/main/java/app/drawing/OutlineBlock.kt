/*
 * Configures a v0 scope. Width and height are scaled by N0.a(), t_2 is built only when both
 * results are positive and otherwise null is passed, and a null brush falls back to s0_2.a.
 */
package app.drawing

import D3.s0_2
import D3.t_2
import D3.v0
import androidx.compose.ui.graphics.Shape

class OutlineBlock(val width: Float, val height: Float, val shapeType: Int, val brush: Shape?, val clipToBounds: Boolean) : (v0) -> Unit {
    override fun invoke(scope: v0) {
        val pixelWidth = scope.N0.a() * width
        val pixelHeight = scope.N0.a() * height
        val effect = if (pixelWidth > 0.0f && pixelHeight > 0.0f) t_2(pixelWidth, pixelHeight, shapeType) else null
        scope.e(effect)
        scope.l(brush ?: s0_2.a)
        scope.d(clipToBounds)
    }
}
