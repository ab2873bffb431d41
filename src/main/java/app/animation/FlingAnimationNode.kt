/*
 * Works out how far a scrolling container must move along one orientation to bring content into
 * place. Each remeasure records the container size, and when the main axis shrinks it flags
 * whether the tracked coordinates were already within half a pixel for the old size. scrollDelta
 * turns the queued bring-into-view requests into a scroll distance, or uses the tracked
 * coordinates as a fallback. Both paths rely on an easing, either the one given or the composition
 * local, which maps a leading edge, an extent and a container extent to a distance.
 * launchAnimation starts a coroutine on the node's scope with a fresh AnimationController.
 */
package app.animation

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import errors.Preconditions
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class FlingAnimationNode(
    var orientation: Orientation,
    val flingBehavior: FlingHandler,
    var reverseScrolling: Boolean,
    var easing: ScrollEasing?
) : Modifier.Node(), LayoutAwareModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * launchAnimation reports an illegal state if this is already true, and onRemeasured does
     * nothing while it is.
     */
    var animationRunning = false
    val bringIntoViewRequests = RequestQueue(0)
    /**
     * These are the tracked child coordinates, which getTargetRect measures in this node's space.
     */
    var coordinates: LayoutCoordinates? = null
    /**
     * When true, scrollDelta may fall back to the tracked coordinates and onRemeasured skips its
     * check.
     */
    var fallbackEnabled = false
    var needsRelaunch = false
    /**
     * This is the last measured container size. It stays IntSize.Zero until the first remeasure,
     * and scrollDelta returns 0 while it is zero.
     */
    var size: IntSize = IntSize.Zero

    /**
     * The node is not invalidated automatically when its properties change.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    fun resolveEasing(): ScrollEasing {
        // An explicitly set easing takes precedence over the composition local.
        return easing ?: currentValueOf(LocalScrollEasing)
    }

    /**
     * Returns null when the node is detached, no coordinates are tracked or they are detached;
     * otherwise the box is unclipped.
     */
    fun getTargetRect(): Rect? {
        if (!isAttached) {
            return null
        }
        return requireLayoutCoordinates().let { rect ->
            coordinates?.takeIf { it.isAttached }?.let {
                rect.localBoundingBoxOf(it, false)
            }
        }
    }

    // True when the rectangle needs less than half a pixel of scrolling on both axes.
    fun isWithinTolerance(previousSize: IntSize, syncRect: Rect): Boolean {
        // The offset is whatever the easing returns for this rectangle and size, so 0.5 on both
        // axes passes and 0.6 on either axis fails.
        val offset = computeOffset(previousSize, syncRect)
        val f = 0.5f
        return Math.abs(offset.x) <= f && Math.abs(offset.y) <= f
    }

    fun launchAnimation() {
        // The easing is resolved before the running check and handed to the coroutine block.
        val easingFn = resolveEasing()
        if (this.animationRunning) {
            Preconditions.illegalState("launchAnimation called when previous animation was running")
        }
        resolveEasing()
        val animationSpec = ScrollEasing.defaultAnimationSpec
        val controller = AnimationController(animationSpec)
        // UNDISPATCHED runs the block inside this call until its first suspension, and the node's
        // coroutineScope is cancelled when the node detaches.
        this.coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = LaunchAnimationBlock(this, controller, easingFn, null)
        )
    }

    /**
     * Only the main axis gets a value. For example, vertical with top 100, bottom 150 and
     * container height 400 calls calculate(100, 50, 400) and returns Offset(0, result).
     */
    fun computeOffset(previousSize: IntSize, syncRect: Rect): Offset {
        val containerSize = previousSize.toSize()
        return when (this.orientation) {
            Orientation.Vertical -> {
                val easingFn = resolveEasing()
                val height = syncRect.bottom - syncRect.top
                val value = easingFn.calculate(syncRect.top, height, containerSize.height)
                Offset(0.0f, value)
            }
            Orientation.Horizontal -> {
                val easingFn = resolveEasing()
                val width = syncRect.right - syncRect.left
                val value = easingFn.calculate(syncRect.left, width, containerSize.width)
                Offset(value, 0.0f)
            }
        }
    }

    override fun onRemeasured(size: IntSize) {
        val previousSize = this.size
        // The new size is stored before the check, so later calls see it even when this call
        // returns early.
        this.size = size
        val compareResult = when (this.orientation) {
            Orientation.Vertical -> size.height.compareTo(previousSize.height)
            Orientation.Horizontal -> size.width.compareTo(previousSize.width)
        }
        // Only a shrink along the main axis counts, for example height 800 to 600. Growth, an
        // equal size, or any change while animating or in fallback mode is ignored.
        if (compareResult < 0 && !this.animationRunning && !this.fallbackEnabled) {
            val rect = getTargetRect() ?: return
            // Tolerance is judged against the size before shrinking, which marks a target that was
            // already in place for the old size.
            if (isWithinTolerance(previousSize, rect)) {
                this.needsRelaunch = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun scrollDelta(
            flingAnimationNode: FlingAnimationNode,
            easing: ScrollEasing
        ): Float {
            // Before the first remeasure there is no container size to scroll against.
            if (flingAnimationNode.size == IntSize.Zero) {
                return 0.0f
            }
            val requests = flingAnimationNode.bringIntoViewRequests.requests
            var i = requests.size - 1
            val rectangle = requests.content
            var measuredBounds: Rect? = null
            // Guards the request count against the length of the backing array.
            if (i < rectangle.size) {
                // Walks the requests from the last one, stopping at the first that does not fit the container.
                while (i >= 0) {
                    // Requests with null bounds are skipped, and each request that fits replaces
                    // the result, so the result ends as the oldest fitting one in the run. The
                    // first request strictly larger than the container stops the walk and is used
                    // only if nothing fitted before it. With [A fits, B too big, C fits] the
                    // result is C; with [A fits, B fits] it is A.
                    val bounds = (rectangle[i] as ItemStatus).boundsProvider.invoke() as Rect?
                    if (bounds != null) {
                        val boundsSize = bounds.size
                        val containerSize = flingAnimationNode.size.toSize()
                        val compareResult = when (flingAnimationNode.orientation) {
                            Orientation.Vertical -> boundsSize.height.compareTo(containerSize.height)
                            Orientation.Horizontal -> boundsSize.width.compareTo(containerSize.width)
                        }
                        if (compareResult > 0) {
                            if (measuredBounds == null) {
                                measuredBounds = bounds
                            }
                            break
                        }
                        measuredBounds = bounds
                    }
                    i--
                }
            }
            if (measuredBounds == null) {
                // When no request has bounds, the tracked coordinates are used only in fallback
                // mode; otherwise nothing scrolls.
                val fallbackBounds =
                    if (flingAnimationNode.fallbackEnabled) flingAnimationNode.getTargetRect() else null
                if (fallbackBounds == null) {
                    return 0.0f
                }
                measuredBounds = fallbackBounds
            }
            val containerSize = flingAnimationNode.size.toSize()
            // This is the same main-axis call as computeOffset, but it uses the easing passed in
            // and returns a plain Float.
            return when (flingAnimationNode.orientation) {
                Orientation.Vertical -> easing.calculate(
                    measuredBounds.top,
                    measuredBounds.bottom - measuredBounds.top,
                    containerSize.height
                )
                Orientation.Horizontal -> easing.calculate(
                    measuredBounds.left,
                    measuredBounds.right - measuredBounds.left,
                    containerSize.width
                )
            }
        }
    }
}
