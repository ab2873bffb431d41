// Stand-in for a library's content-scale layout block under an invented name: the content is measured at its
// intrinsic size (packed, in dp) scaled to fit the incoming constraints, keeping its aspect ratio.
package scaling

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

class ResizeMeasureBlock(private val packed: Long, private val density: Density) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val intrinsic = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())) * density.density
        val bounds = Size(
            if (constraints.hasBoundedWidth) constraints.maxWidth.toFloat() else intrinsic.width,
            if (constraints.hasBoundedHeight) constraints.maxHeight.toFloat() else intrinsic.height,
        )
        val scaled = intrinsic * ContentScale.Fit.computeScaleFactor(intrinsic, bounds)
        val width = constraints.constrainWidth(scaled.width.roundToInt())
        val height = constraints.constrainHeight(scaled.height.roundToInt())
        val placeable = measurable.measure(Constraints.fixed(width, height))
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}
