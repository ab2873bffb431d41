package app.animation

import app.motion.AnimState
import app.motion.Easings
import app.motion.animateTo
import app.motion.copy
import app.motion.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class ScrollFlingCoroutine(
    private val offset: Ref.FloatRef,
    private val springRef: Ref.ObjectRef<AnimState>,
    private val thresholdRef: Ref.ObjectRef<WheelDelta>,
    private val maxStep: Float,
    private val owner: WheelScroller,
    private val stepSize: Float,
    private val scaleHolder: ScrollLogic
) {
    /**
     * Each pass moves the scroll toward offset, either in one dispatch or as a capped step
     * followed by an animation. The loop repeats while more deltas keep arriving.
     */
    suspend fun run(scope: ScrollingScope) {
        val continueFlag = Ref.BooleanRef().apply { element = true }
        while (continueFlag.element) {
            // Cleared first, so the loop ends unless the frame callback or the wait sets it again.
            continueFlag.element = false
            val distance = offset.element - (springRef.element.valueState.value as Number).toFloat()
            if (!thresholdRef.element.immediate) {
                // A distance of at least maxStep jumps by maxStep first. Smaller distances, or
                // immediate deltas, are scrolled in full below.
                if (!(abs(distance) < maxStep)) {
                    val signedStep = sign(distance) * maxStep
                    owner.dispatchScroll(scope, signedStep)

                    val spring = springRef.element
                    val newSpring = spring.copy(value = (spring.valueState.value as Number).toFloat() + signedStep)
                    springRef.element = newSpring

                    val scaled = (abs(offset.element - (newSpring.valueState.value as Number).toFloat()) / stepSize).roundToInt()
                    // Duration is the remaining distance in steps, capped at 100. For example, 30
                    // px left with stepSize 2 gives 15.
                    val springDuration = if (scaled > 100) 100 else scaled

                    // Animate spring toward target
                    val currentSpring = springRef.element
                    val targetOffset = offset.element
                    val onFrame = MultiLambda(owner, thresholdRef, offset, scaleHolder, continueFlag, 0)
                    val lastValue = Ref.FloatRef()
                    lastValue.element = (currentSpring.valueState.value as Number).toFloat()
                    currentSpring.animateTo(
                        targetOffset,
                        tween(durationMillis = springDuration, easing = Easings.scrollEasing),
                        true,
                        WheelScrollLambda(lastValue, owner, scope, onFrame, 1)
                    )

                    // Wait for further deltas in what is left of the 50 ms window
                    if (!continueFlag.element) {
                        continueFlag.element = WheelScroller.awaitNextDelta(
                            owner, thresholdRef, offset, scaleHolder, springRef, 50L - springDuration
                        )
                    }
                    // Skips the full-distance dispatch below.
                    continue
                }
            }
            owner.dispatchScroll(scope, distance)
            continueFlag.element = WheelScroller.awaitNextDelta(owner, thresholdRef, offset, scaleHolder, springRef, 50L)
        }
    }
}
