// Stand-in for Compose's focus target node and focus owner under invented names: a target moves focus through its
// real FocusRequester; the owner's root is the target at the top of the focus tree.
package app.ui.callbacks

import androidx.compose.ui.focus.FocusRequester
import focus.FocusDirections

class FocusTarget(val requester: FocusRequester = FocusRequester()) {
    fun focusInDirection(direction: Int): Boolean = requester.requestFocus(FocusDirections.of(direction))
}

class FocusController(val root: FocusTarget)
