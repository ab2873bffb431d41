// Stand-in for Compose's focus internals under invented names: the focus state a focus-changed callback gets (the
// real FocusState, wrapped), the direction numbers Compose gives FocusDirection (1 Next ... 8 Exit), and the
// navigator that moves focus through the real FocusManager.
package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

interface FocusState {
    fun isFocused(): Boolean
}

class FocusStateImpl(val real: androidx.compose.ui.focus.FocusState) : FocusState {
    override fun isFocused(): Boolean = real.isFocused
}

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
