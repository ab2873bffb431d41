// Stand-ins for Compose foundation's drag internals under the invented names of this package: the press scope
// (PressScope), a drag's start and stop events (position and velocity, packed as floats), the scope and block of a
// drag's deltas, the pointer handler that turns drags into those events (DragNodeBlock), and the interaction-source
// and pointer-node members under the obfuscated names that the decompiled files of this package call (a = emit,
// b = tryEmit; t0 = a pointer event, N = a cancel, h1 = restart the handler).
package app.animation

import geometry.Offsets.pack
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

typealias PressScope = PressGestureScope

class DragStartedEvent(private val at: Long) {
    fun position(): Long = at
}

class DragStoppedEvent(private val speed: Long) {
    fun velocity(): Long = speed
}

/** Where a drag's deltas (packed) are handed. */
fun interface DragEventsScope {
    fun dragBy(delta: Long)
}

/** A block that hands a drag's deltas to its scope. */
fun interface DragEventsBlock {
    suspend fun invoke(scope: DragEventsScope)
}


/** Kind 0: drags along the node's orientation start, stop (with their velocity) and cancel the node's drag. */
@Suppress("UNUSED_PARAMETER")
class DragNodeBlock(kind: Int, private val node: DraggableNode2) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = coroutineScope {
        val tracker = VelocityTracker()
        val onStart = { at: androidx.compose.ui.geometry.Offset ->
            tracker.resetTracking()
            launch { DraggableNode2.access_startDrag(node, DragStartedEvent(pack(at.x, at.y))) }
            Unit
        }
        val onEnd = {
            val velocity = tracker.calculateVelocity()
            launch { DraggableNode2.access_stopDrag(node, DragStoppedEvent(pack(velocity.x, velocity.y))) }
            Unit
        }
        val onCancel = { launch { DraggableNode2.access_cancelDrag(node) }; Unit }
        if (node.scrollConfig == Orientation.Vertical) {
            detectVerticalDragGestures(onStart, onEnd, onCancel) { change, _ -> tracker.addPointerInputChange(change) }
        } else {
            detectHorizontalDragGestures(onStart, onEnd, onCancel) { change, _ -> tracker.addPointerInputChange(change) }
        }
    }
}

suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)

fun MutableInteractionSource.b(interaction: Interaction) = tryEmit(interaction)

fun SuspendingPointerInputModifierNode.t0(event: PointerEvent, pass: PointerEventPass, bounds: Long) =
    onPointerEvent(event, pass, IntSize((bounds shr 32).toInt(), bounds.toInt()))

fun SuspendingPointerInputModifierNode.N() = onCancelPointerInput()

fun SuspendingPointerInputModifierNode.h1() = resetPointerInputHandler()
