// Stand-ins for Compose foundation internals under the invented names of this package: a node that watches its
// placement (PlacementObserver.node: its coordinates, whether it awaits its first placement, its bounds and the
// container's size; it is marked and rescheduled when placed outside the container), an offset source (Source:
// adjusts an offset for its state and mode), and a serial descriptor builder's annotations (b).
package app.animation

import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class PlacementObserver(@JvmField val node: Node) {
    class Node(private val bounds: () -> C3.g_2?, @JvmField var containerSize: Long) {
        @JvmField var coordinates: LayoutCoordinates? = null
        @JvmField var awaitingPlacement = true
        @JvmField var needsUpdate = false
        var updatesScheduled = 0
            private set

        fun currentBounds(): C3.g_2? = bounds()

        /** Whether the bounds lie inside a container of the size (width high, height low 32 bits). */
        fun containsBounds(size: Long, bounds: C3.g_2): Boolean =
            bounds.a >= 0f && bounds.b >= 0f && bounds.c <= (size shr 32).toInt() && bounds.d <= size.toInt()

        fun scheduleUpdate() {
            updatesScheduled++
        }
    }
}

/** Shifts an offset (packed floats) by the state's amount along the mode's axis (0: x, else y). */
class Source(@JvmField val state: Float, @JvmField val mode: Int) {
    fun adjustOffset(state: Float, offset: Long, mode: Int): Long {
        val x = Float.fromBits((offset shr 32).toInt()) + if (mode == 0) state else 0f
        val y = Float.fromBits(offset.toInt()) + if (mode == 0) 0f else state
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

var ClassSerialDescriptorBuilder.b: List<Annotation>
    get() = annotations
    set(value) {
        annotations = value
    }
