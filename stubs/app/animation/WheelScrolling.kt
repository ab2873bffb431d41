// Stand-ins for Compose foundation's mouse-wheel scrolling under the invented names of this package: a wheel delta
// (WheelDelta: value = the offset, packed as floats; immediate = applied at once; combine = it and a later one), the
// wheel scroller (WheelScroller: its queue of deltas, the scroll it dispatches through the scroll scope, the wait
// for a next delta), the scope it scrolls in (ScrollingScope) and the animation frame that scrolls by the animated
// change (WheelScrollLambda); an animation state's valueState is the state itself, as the State of its value.
package app.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

typealias ScrollingScope = ScrollScope

val app.motion.AnimState.valueState: androidx.compose.runtime.State<Float> get() = this

class WheelDelta(@JvmField val value: Long, @JvmField val timeMillis: Long, @JvmField val immediate: Boolean) {
    fun combine(next: WheelDelta): WheelDelta {
        val x = Float.fromBits((value shr 32).toInt()) + Float.fromBits((next.value shr 32).toInt())
        val y = Float.fromBits(value.toInt()) + Float.fromBits(next.value.toInt())
        return WheelDelta((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), next.timeMillis, immediate && next.immediate)
    }
}

/** True for a change too small to scroll by (under half a pixel). */
fun isNegligibleDelta(delta: Float): Boolean = abs(delta) < 0.5f

class WheelScroller(@JvmField val logic: ScrollLogic) {
    @JvmField val deltaChannel = Channel<WheelDelta>(Channel.UNLIMITED)

    /** The last delta taken from the queue. */
    var lastDelta: WheelDelta? = null
        private set

    fun onDelta(delta: WheelDelta) {
        lastDelta = delta
    }

    fun dispatchScroll(scope: ScrollingScope, delta: Float): Float = scope.scrollBy(delta)

    companion object {
        fun pollDelta(channel: Channel<WheelDelta>): WheelDelta? = channel.tryReceive().getOrNull()

        /**
         * Waits up to [timeoutMillis] for the next delta; one that comes is merged into the pending one and moves the
         * target offset by its value on the axis (true), else nothing changes (false).
         */
        @Suppress("UNUSED_PARAMETER")
        suspend fun awaitNextDelta(
            owner: WheelScroller,
            pending: Ref.ObjectRef<WheelDelta>,
            offset: Ref.FloatRef,
            logic: ScrollLogic,
            spring: Ref.ObjectRef<app.motion.AnimState>,
            timeoutMillis: Long,
        ): Boolean {
            val next = withTimeoutOrNull(timeoutMillis.coerceAtLeast(0L)) { owner.deltaChannel.receive() } ?: return false
            owner.onDelta(next)
            pending.element = pending.element.combine(next)
            offset.element += logic.toAxisValue(logic.reverseIfNeeded(next.value))
            return true
        }
    }
}

/**
 * Kind 1: a frame of the wheel animation scrolls by the change since the last frame (when it is not negligible),
 * then asks [onFrame] whether a new delta came, which cancels the animation.
 */
@Suppress("UNUSED_PARAMETER")
class WheelScrollLambda(
    private val lastValue: Ref.FloatRef,
    private val owner: WheelScroller,
    private val scope: ScrollingScope,
    private val onFrame: (Any?) -> Any?,
    private val kind: Int,
) : (AnimationScope<Float, *>) -> Unit {
    override fun invoke(frame: AnimationScope<Float, *>) {
        val delta = frame.value - lastValue.element
        if (!isNegligibleDelta(delta)) {
            owner.dispatchScroll(scope, delta)
            lastValue.element = frame.value
        }
        if (onFrame(frame.value) == true) frame.cancelAnimation()
    }
}
