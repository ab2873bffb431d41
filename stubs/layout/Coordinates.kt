// Stand-ins for Compose UI's layout coordinates, alignment lines and layout modifiers under decompiled names. Offsets
// are packed as Compose packs them: x's float bits high, y's low.
package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import node.NodeCoordinator

internal fun Long.toOffset() = Offset(Float.fromBits((this shr 32).toInt()), Float.fromBits(toInt()))

internal fun Offset.pack(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** A layout's coordinates: positions in them, converted from another layout's or to the root's. */
class LayoutCoords(val real: LayoutCoordinates) {
    fun isAttached(): Boolean = real.isAttached

    fun localPositionOf(source: LayoutCoords, offset: Long): Long = real.localPositionOf(source.real, offset.toOffset()).pack()

    /** The position in the root's coordinates. */
    fun convertPosition(offset: Long): Long = real.localToRoot(offset.toOffset()).pack()
}

typealias AlignmentKey = androidx.compose.ui.layout.AlignmentLine

/** Where a measured layout has each alignment line, or [default] where it has none. */
fun interface AlignmentLineSource {
    fun lineOrDefault(line: AlignmentKey, default: Float): Float
}

/** A node of the layout tree: its coordinator, and the layout node it belongs to. */
interface LayoutTarget : node.LayoutBound {
    val coordinator: NodeCoordinator
}

object CoordinateUtils {
    @JvmStatic
    fun boundsInRoot(coordinator: NodeCoordinator): Rect = coordinator.boundsInRoot()
}

/** Measures its content at the fixed size (packed width and height) it was given. */
class FixedSizeMeasure(val kind: Int, val size: Long) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = constraints.constrainWidth(Float.fromBits((size shr 32).toInt()).toInt())
        val height = constraints.constrainHeight(Float.fromBits(size.toInt()).toInt())
        val placeable = measurable.measure(Constraints.fixed(width, height))
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}
