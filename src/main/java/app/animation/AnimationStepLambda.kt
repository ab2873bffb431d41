/*
 * Packs four per-frame callbacks into one Function1, and kind chooses which one runs. Kind 0 steps
 * an AnimationController by one frame and reports the change in value. Kind 1 feeds an animation's
 * value into a ScrollScope up to a limit. Kind 2 draws content with a rotated path over it, and
 * any other kind places a Placeable at a horizontal offset. Target and payload are cast to
 * whatever the chosen kind expects, so each instance must be built with matching arguments; the
 * secondary constructors fix kinds 0 and 3.
 */
package app.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Placeable
import thumb.ThumbPosition
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class AnimationStepLambda(
    val amount: Float,
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind 0 uses the controller as target and onValue as payload, and amount is the duration
     * scale.
     */
    constructor(
        controller: AnimationController,
        amount: Float,
        onValue: Function1<Any?, Any?>
    ) : this(amount, controller, onValue, 0)

    constructor(
        placeable: Placeable,
        payload: ThumbPosition,
        amount: Float
    ) : this(amount, placeable, payload, 3)

    override fun invoke(stepData: Any?): Any? {
        when (this.kind) {
            0 -> {
                val frameTimeNanos = stepData as Long
                val controller = this.target as AnimationController
                // Long.MIN_VALUE marks a controller that has had no frame yet, so taking the
                // current frame as the last one makes the first elapsed time zero.
                if (controller.lastFrameTime == Long.MIN_VALUE) {
                    controller.lastFrameTime = frameTimeNanos
                }
                // Each frame restarts the spec from the current value toward zero with the carried
                // velocity and plays only the time since the last frame. For example, scale 2 with
                // 32 ms elapsed gives 16 ms of play time.
                val startValue = controller.currentValue
                val valueVector = AnimationVector1D(startValue)
                val scale = this.amount
                val zero = AnimationController.ZeroVector
                // With a zero duration scale the animation jumps straight to its end.
                val playTimeNanos: Long = if (scale == 0.0f) {
                    controller.animationSpec.getDurationNanos(
                        AnimationVector1D(startValue), zero, controller.velocityVector
                    )
                } else {
                    ((frameTimeNanos - controller.lastFrameTime) / scale).roundToLong()
                }
                // Value and velocity are both read with the old velocity before that velocity is
                // replaced.
                val newValue = (controller.animationSpec.getValueFromNanos(
                    playTimeNanos, valueVector, zero, controller.velocityVector
                ) as AnimationVector1D).value
                controller.velocityVector = controller.animationSpec.getVelocityFromNanos(
                    playTimeNanos, valueVector, zero, controller.velocityVector
                ) as AnimationVector1D
                controller.lastFrameTime = frameTimeNanos
                // delta is the distance covered in this frame and is what onValue receives; going
                // from 100 to 80 gives 20.
                val delta = controller.currentValue - newValue
                controller.currentValue = newValue
                val function1 = this.payload as Function1<Any?, Any?>
                function1.invoke(delta)
                return Unit
            }
            1 -> {
                val frame = stepData as AnimationScope<*, *>
                // amount caps the value in the direction of its own sign, and a zero limit leaves
                // max at 0.
                val limit = this.amount
                var max = 0.0f
                if (limit > 0.0f) {
                    max = (frame.value as Number).toFloat().coerceAtMost(limit)
                } else if (limit < 0.0f) {
                    max = (frame.value as Number).toFloat().coerceAtLeast(limit)
                }
                // The FloatRef holds how much of the value has already been handed to scrollBy, so
                // each frame sends only the increment.
                val ref = this.target as Ref.FloatRef
                val availableSpace = max - ref.element
                // The animation stops when scrollBy consumes less than it was asked or the value
                // was clipped by the limit. With limit 50, value 60 and 40 already sent, 10 is
                // sent and the animation is cancelled.
                if (availableSpace != (this.payload as ScrollScope).scrollBy(availableSpace) ||
                    max != (frame.value as Number).toFloat()
                ) {
                    frame.cancelAnimation()
                }
                // The requested increment is recorded even when scrollBy consumed less.
                ref.element += availableSpace
                return Unit
            }
            2 -> {
                val floatValue = this.amount
                val path = this.target as Path
                val brush = this.payload as Brush
                val drawScope = stepData as ContentDrawScope
                // Content is drawn first so the path lies on top of it.
                drawScope.drawContent()
                // The path is shifted by amount along x, then rotated 45 degrees about that
                // shifted origin.
                drawScope.withTransform({
                    translate(floatValue, 0.0f)
                    rotate(45.0f, Offset.Zero)
                }) {
                    drawPath(path, brush)
                }
                return Unit
            }
            else -> {
                val placementScope = stepData as Placeable.PlacementScope
                // A running offset animation takes precedence over amount, and without one the
                // fixed amount is used. toInt truncates toward zero, so 12.7 places at 12, and
                // placeRelative mirrors the x position in right-to-left layouts.
                val thumbOffset = (this.payload as ThumbPosition).offsetAnimation
                    ?.let { (it.value as Number).toFloat() }
                    ?: amount
                with(placementScope) {
                    (target as Placeable).placeRelative(thumbOffset.toInt(), 0)
                }
                return Unit
            }
        }
    }
}
