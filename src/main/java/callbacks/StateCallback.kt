package callbacks

import action.ClickAction
import androidx.compose.runtime.MutableState
import chat.ChatController

/** Kind 2: shows what [resultState] stands for (voice mode on the home screen), then runs [scope]. */
class StateCallback(val scope: ClickAction, val controller: ChatController, val resultState: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        resultState.value = true
        scope()
    }
}
