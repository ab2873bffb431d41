// Stand-ins for Compose animation's transition pieces under invented names: an animated colour (gradient.ColorStop),
// the Float converter, a Boolean transition with its current and target states, and a value animated along it.
package app.transition

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

typealias ColorAnimatable = gradient.ColorStop

object Converters {
    @JvmField val floatConverter = Float.VectorConverter
}

class TransitionState(val real: Transition<Boolean>) {
    /** The state the transition is in now. */
    val stateHolder = CurrentState()

    val targetState: State<Boolean> = derivedStateOf { real.targetState }

    fun segment(): Transition.Segment<Boolean> = real.segment

    inner class CurrentState {
        fun currentValue(): Boolean = real.currentState
    }
}

class AnimatedValue(val valueState: State<Any?>)

object TransitionAnimations {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun <T, V : AnimationVector> animateValue(
        transition: TransitionState, initialValue: T, targetValue: T, spec: FiniteAnimationSpec<*>, converter: TwoWayConverter<T, V>,
        composer: Composer, changed: Int,
    ): AnimatedValue {
        val content: @Composable () -> AnimatedValue = {
            val current = transition.real.currentState
            AnimatedValue(transition.real.animateValue(converter, { spec as FiniteAnimationSpec<T> }) { if (it == current) initialValue else targetValue } as State<Any?>)
        }
        return (content as Function2<Composer, Int, AnimatedValue>).invoke(composer, 0)
    }
}
