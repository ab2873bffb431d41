// Stand-in for Compose animation's transitions under an obfuscated name: f is updateTransition (its g() tells
// whether it is seeking, a.h() is its current state), d an animation of it between two values (E0: its value).
package v2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

typealias F0_2 = Transition.Segment<*>

object P0_2 {
    class Handle(@JvmField val real: Transition<Boolean>) {
        @JvmField
        val a = Current()

        fun g(): Boolean = real.isSeeking

        override fun equals(other: Any?): Boolean = other is Handle && other.real === real

        override fun hashCode(): Int = real.hashCode()

        inner class Current {
            fun h(): Boolean = real.currentState
        }
    }

    class Animation(@JvmField val E0: State<Any?>)

    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(composer, 0)

    // changed and defaults are ignored here, so label is passed as given even when the defaults
    // mask marks it as left out; Compose's updateTransition then uses its default null label.
    @JvmStatic
    fun f(targetState: Boolean, label: String?, composer: Composer, changed: Int, defaults: Int): Handle =
        run(composer) { Handle(updateTransition(targetState, label)) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, V : AnimationVector> d(
        transition: Handle,
        initialValue: T,
        targetValue: T,
        spec: FiniteAnimationSpec<*>,
        converter: TwoWayConverter<T, V>,
        composer: Composer,
        changed: Int,
    ): Animation = run(composer) {
        val current = transition.real.currentState
        Animation(transition.real.animateValue(converter, { spec as FiniteAnimationSpec<T> }) { if (it == current) initialValue else targetValue } as State<Any?>)
    }
}
