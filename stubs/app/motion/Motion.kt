// Stand-ins for Compose animation's AnimationState helpers under invented names: AnimState is a float animation state
// (its valueState is in app.animation), copy gives it with another value, animateTo runs it to a target,
// tween is a tween spec; Easings are motion's curves.
package app.motion

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateTo as animateStateTo
import androidx.compose.animation.core.copy as copyState

typealias AnimState = AnimationState<Float, AnimationVector1D>

typealias Easings = motion.Easings

fun AnimState.copy(value: Float): AnimState = copyState(value = value)

suspend fun AnimState.animateTo(
    targetValue: Float,
    animationSpec: AnimationSpec<Float>,
    sequentialAnimation: Boolean,
    block: (AnimationScope<Float, AnimationVector1D>) -> Unit,
) = animateStateTo(targetValue, animationSpec, sequentialAnimation) { block(this) }

fun tween(durationMillis: Int, easing: Easing): TweenSpec<Float> = androidx.compose.animation.core.tween(durationMillis, 0, easing)
