// Stand-in for Compose's focus internals under invented names: the focus state of a focus target (Compose's
// FocusStateImpl: Active, ActiveParent, Captured, Inactive; a focus-changed callback gets the real state as one of
// these), the direction numbers Compose gives FocusDirection (1 Next ... 8 Exit), and the navigator that moves focus
// through the real FocusManager.
package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

enum class FocusState {
    Active, ActiveParent, Captured, Inactive;

    fun isFocused(): Boolean = this == Active || this == Captured

    companion object {
        @JvmStatic
        fun of(real: androidx.compose.ui.focus.FocusState): FocusState = when {
            real.isCaptured -> Captured
            real.isFocused -> Active
            real.hasFocus -> ActiveParent
            else -> Inactive
        }
    }
}

/** Another name of [FocusState]; FocusStateImpl(real) is the state of the real one. */
typealias FocusStateImpl = FocusState

fun FocusStateImpl(real: androidx.compose.ui.focus.FocusState): FocusState = FocusState.of(real)

object FocusDirections {
    @JvmStatic
    fun of(direction: Int): FocusDirection = when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
}

interface FocusNavigator

class DefaultFocusNavigator(val manager: FocusManager) : FocusNavigator {
    fun moveFocus(direction: Int): Boolean = manager.moveFocus(FocusDirections.of(direction))
}
