/*
 * Holds the drag state of a pointer-input node and forwards pointer events to a delegate node,
 * which it builds on the first event that arrives while enabled. update() takes new settings from
 * outside. The companion functions are the drag callbacks: a start stores its interaction in
 * pendingInteraction, and a stop or cancel emits the matching end, clears it, and then calls the
 * subclass's onDragStopped hook. cancelInteraction and Y0 drop any start that is still pending, so
 * the interaction source is not left with a start that never gets an end.
 */
package app.animation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.channels.Channel

abstract class DraggableNode2(
    var canDrag: Function1<*, *>,
    var enabled: Boolean,
    var interactionSource: MutableInteractionSource?,
    var scrollConfig: Orientation,
) : W3.n_2(), W3.K0_2 {

    var eventChannel: Channel<Any?>? = null
    var isDragging = false
    /**
     * Holds the start interaction from access_startDrag until a stop or cancel sends its matching
     * end through interactionSource.
     */
    var pendingInteraction: D2.b_2? = null

    // Packed offset, zero until set and reset when the node is detached.
    var pinnedByDrag: Long = 0L
    /**
     * Built lazily in t0 while enabled, and removed through g1 and set to null when update
     * disables the node.
     */
    var delegateNode: Q3.S_2? = null

    // Restarts pointer input when enablement or orientation changed, or when forced.
    @Suppress("UNCHECKED_CAST")
    fun update(
        canDrag: Function1<*, *>,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        orientation: Orientation,
        forceUpdate: Boolean,
    ) {
        this.canDrag = canDrag
        var resetPointerInput = forceUpdate
        if (this.enabled != enabled) {
            this.enabled = enabled
            // On disabling, the node drops the pending start and detaches the delegate, so the
            // next enabled pointer event builds a new one.
            if (!enabled) {
                cancelInteraction()
                delegateNode?.let { g1(it) }
                delegateNode = null
            }
            resetPointerInput = true
        }
        // The cancel goes to the old source before it is replaced, so that source still gets an
        // end for its pending start.
        if (this.interactionSource != interactionSource) {
            cancelInteraction()
            this.interactionSource = interactionSource
        }
        val orientationChanged = scrollConfig != orientation
        if (orientationChanged) {
            scrollConfig = orientation
        }
        // If the node was just disabled, delegateNode is already null, so no restart runs.
        if (resetPointerInput || orientationChanged) {
            delegateNode?.let { it.h1() }
        }
    }

    /**
     * Runs without suspending through the source's b, so update and Y0 can call it. The pending
     * start is cleared even when there is no source.
     */
    fun cancelInteraction() {
        val pending = pendingInteraction
        if (pending != null) {
            interactionSource?.let { it.b(D2.a_2(pending)) }
            pendingInteraction = null
        }
    }

    override fun t0(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        // For example, a node created disabled builds no delegate until update enables it and
        // another pointer event arrives.
        if (enabled && delegateNode == null) {
            val newDelegate = Q3.K.a(DragNodeBlock(0, this))
            f1(newDelegate)
            delegateNode = newDelegate
        }
        delegateNode?.let { it.t0(pointerEvent, pass, bounds) }
    }

    /**
     * Resets the drag flag, the pending start and pinnedByDrag, but keeps the delegate.
     */
    final override fun Y0() {
        isDragging = false
        cancelInteraction()
        pinnedByDrag = 0L
    }

    final override fun N() {
        delegateNode?.N()
    }

    abstract fun hasMinimumDrag(): Boolean

    abstract fun awaitPointerEvents(scope: DragEventsScope, block: DragEventsBlock): Any

    abstract fun onDragStarted(position: Long)

    abstract fun onDragStopped(velocity: Long)

    companion object {
        // Calls onDragStopped with zero velocity even when no start is pending.
        suspend fun access_cancelDrag(node: DraggableNode2) {
            node.pendingInteraction?.let {
                node.interactionSource?.let { source ->
                    source.a(D2.a_2(it))
                }
                node.pendingInteraction = null
            }
            node.onDragStopped(0L)
        }

        // Cancels a still pending interaction before emitting the new start.
        suspend fun access_startDrag(node: DraggableNode2, startEvent: DragStartedEvent) {
            // The old start gets a cancel here but is not cleared, because the new interaction
            // overwrites it below.
            node.pendingInteraction?.let {
                node.interactionSource?.let { source ->
                    source.a(D2.a_2(it))
                }
            }
            val newInteraction = D2.b_2()
            node.interactionSource?.let { source ->
                source.a(newInteraction)
            }
            node.pendingInteraction = newInteraction
            node.onDragStarted(startEvent.position())
        }

        // Sends c_2 instead of the cancel's a_2 and passes on the event's real velocity.
        suspend fun access_stopDrag(node: DraggableNode2, stopEvent: DragStoppedEvent) {
            node.pendingInteraction?.let {
                node.interactionSource?.let { source ->
                    source.a(D2.c_2(it))
                }
                node.pendingInteraction = null
            }
            node.onDragStopped(stopEvent.velocity())
        }
    }
}
