// Stand-ins for Compose foundation's scrolling internals under the invented names of this package: the
// scrolling logic of a scrollable (FlingHandler, also called ScrollLogic: an offset's value on its axis, the offset
// reversed for a reversed scrollable, and a fling from a velocity, handed on to the real scrollable state and fling
// behavior); the bring-into-view spec (ScrollEasing: calculate = the scroll distance that brings a range into a
// container; LocalScrollEasing its composition local) and request queue (RequestQueue, ItemStatus); the animation
// state that runs a scroll to zero a frame at a time (AnimationController), and the coroutine that runs it for a
// bring-into-view node (LaunchAnimationBlock).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.animation

import geometry.Offsets.pack
import geometry.Offsets.x
import geometry.Offsets.y
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FlingHandler(
    @JvmField val state: ScrollableState,
    @JvmField val orientation: Orientation,
    @JvmField val reverseDirection: Boolean,
    private val flingBehavior: FlingBehavior,
) {
    /** The offset's value on this scrollable's axis. */
    fun toAxisValue(offset: Long): Float = if (orientation == Orientation.Horizontal) x(offset) else y(offset)

    /** The offset, negated when the scrollable is reversed. */
    fun reverseIfNeeded(offset: Long): Long = if (reverseDirection) pack(-x(offset), -y(offset)) else offset

    /** Flings with the velocity (packed), resuming [completion] with the velocity left (packed). */
    fun fling(velocity: Long, completion: Continuation<Any?>): Any? =
        (suspend { flingWith(velocity) }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun flingWith(velocity: Long): Long {
        val sign = if (reverseDirection) -1f else 1f
        var left = toAxisValue(velocity) * sign
        state.scroll { left = with(flingBehavior) { performFling(left) } }
        left *= sign
        return if (orientation == Orientation.Horizontal) pack(left, 0f) else pack(0f, left)
    }
}

typealias ScrollLogic = FlingHandler

interface ScrollEasing : BringIntoViewSpec {
    fun calculate(offset: Float, size: Float, containerSize: Float): Float =
        calculateScrollDistance(offset, size, containerSize)

    companion object {
        val defaultAnimationSpec: AnimationSpec<Float> = object : BringIntoViewSpec {}.scrollAnimationSpec
    }
}

/** The bring-into-view spec that the composition provides, as a ScrollEasing. */
val LocalScrollEasing = compositionLocalWithComputedDefaultOf<ScrollEasing> {
    val spec = LocalBringIntoViewSpec.currentValue
    object : ScrollEasing {
        override val scrollAnimationSpec: AnimationSpec<Float> get() = spec.scrollAnimationSpec

        override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
            spec.calculateScrollDistance(offset, size, containerSize)
    }
}

/** A request to bring bounds into view: boundsProvider gives them, or null when they are gone. */
class ItemStatus(@JvmField val boundsProvider: () -> Any?)

/** The pending bring-into-view requests, oldest first. */
@Suppress("UNUSED_PARAMETER")
class RequestQueue(kind: Int) {
    @JvmField val requests = Requests()

    class Requests {
        var content: Array<Any?> = arrayOfNulls(16)
            private set
        var size = 0
            private set

        fun add(request: ItemStatus) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = request
        }
    }
}

class AnimationController(spec: AnimationSpec<Float>) {
    var lastFrameTime = Long.MIN_VALUE
    var currentValue = 0f
    val animationSpec: VectorizedAnimationSpec<AnimationVector1D> = spec.vectorize(Float.VectorConverter)
    var velocityVector = AnimationVector1D(0f)

    /**
     * Animates the value to zero a frame at a time, handing each frame's change to [onDelta]; once it is within a
     * hundredth of zero, the rest is handed on at once.
     */
    suspend fun animateToZero(onDelta: (Float) -> Unit) {
        val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        val step = AnimationStepLambda(this, scale, object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(delta: Any?): Any? = onDelta(delta as Float)
        })
        while (abs(currentValue) > 0.01f) withFrameNanos<Unit> { frameTime -> step.invoke(frameTime) }
        if (currentValue != 0f) onDelta(currentValue)
        currentValue = 0f
        velocityVector = AnimationVector1D(0f)
        lastFrameTime = Long.MIN_VALUE
    }

    companion object {
        val ZeroVector = AnimationVector1D(0f)
    }
}

/** Scrolls the node's target into view: the distance its requests need, animated to zero through its scrollable. */
@Suppress("UNUSED_PARAMETER")
class LaunchAnimationBlock(
    private val node: FlingAnimationNode,
    private val controller: AnimationController,
    private val easing: ScrollEasing,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.animationRunning = true
        try {
            controller.currentValue = FlingAnimationNode.scrollDelta(node, easing)
            node.flingBehavior.state.scroll {
                controller.animateToZero { delta -> scrollBy(if (node.reverseScrolling) -delta else delta) }
            }
        } finally {
            node.animationRunning = false
        }
    }
}
