// Stand-ins for Compose UI's node coordinators under decompiled names: a coordinator has its measured size (packed
// ints) and its position (packed floats) in the coordinator that wraps it; positions convert through the root.
package node

import androidx.compose.ui.geometry.Rect

class NodeCoordinator(@JvmField val measuredSize: Long, val position: Long = 0L, val wrappedBy: NodeCoordinator? = null) {
    private val positionInRoot: Pair<Float, Float>
        get() {
            val outer = wrappedBy?.positionInRoot ?: (0f to 0f)
            return outer.first + Float.fromBits((position shr 32).toInt()) to outer.second + Float.fromBits(position.toInt())
        }

    fun localPositionOf(source: NodeCoordinator, offset: Long, includeMotionFrameOfReference: Boolean): Long {
        val (sx, sy) = source.positionInRoot
        val (x, y) = positionInRoot
        val px = Float.fromBits((offset shr 32).toInt()) + sx - x
        val py = Float.fromBits(offset.toInt()) + sy - y
        return (px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xffffffffL)
    }

    fun boundsInRoot(): Rect {
        val (x, y) = positionInRoot
        return Rect(x, y, x + (measuredSize shr 32).toInt(), y + measuredSize.toInt())
    }
}

typealias UiNodeSetters = NodeSetters
