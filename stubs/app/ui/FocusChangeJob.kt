// Stand-in for Compose's bring-into-view on focus under an invented name: once the element is focused, its
// handler brings it into view.
package app.ui

import focus.FocusState
import kotlinx.coroutines.CoroutineScope
import widgets.FocusHandler

class FocusChangeJob(val focusState: FocusState, val handler: FocusHandler, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focusState.isFocused()) handler.bringIntoView()
    }
}
