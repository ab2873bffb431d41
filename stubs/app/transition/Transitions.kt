// Stand-ins for Compose animation's transition pieces under invented names: an animated colour (gradient.ColorStop),
// the Float converter, a Boolean transition with its current and target states, and a value animated along it.
package app.transition

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

typealias ColorAnimatable = gradient.ColorStop

object Converters {
    @JvmField val floatConverter = Float.VectorConverter
}

class TransitionState(val handle: v2.P0_2.Handle) {
    /** The state the transition is in now. */
    val stateHolder = CurrentState()

    val targetState: State<Boolean> = derivedStateOf { handle.real.targetState }

    fun segment(): Transition.Segment<Boolean> = handle.real.segment

    inner class CurrentState {
        fun currentValue(): Boolean = handle.a.h()
    }
}

class AnimatedValue(val valueState: State<Any?>)

object TransitionAnimations {
    @JvmStatic
    fun <T, V : AnimationVector> animateValue(
        transition: TransitionState, initialValue: T, targetValue: T, spec: FiniteAnimationSpec<*>, converter: TwoWayConverter<T, V>,
        composer: Composer, changed: Int,
    ) = AnimatedValue(v2.P0_2.d(transition.handle, initialValue, targetValue, spec, converter, composer, changed).E0)
}
