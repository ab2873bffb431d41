// Stand-ins for a pane layout (an adaptive-layout library) under invented names: a pane's state (shown or not), the
// host that shows the pane's content while it is shown, and the pane's content box.
package panes

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import composable.compose
import runtime.ComposerImpl

class PaneState(shown: Boolean = true) {
    val shown = mutableStateOf(shown)
}

object PaneHost {
    @Suppress("UNCHECKED_CAST")
    fun host(state: PaneState, content: Any, composer: Composer, changed: Int) = compose(composer) {
        if (state.shown.value) (content as Function2<Any?, Any?, Any?>)(ComposerImpl.wrap(currentComposer), 0)
    }
}

object PaneContent {
    @Suppress("UNCHECKED_CAST")
    fun content(modifier: Modifier, state: PaneState, content: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { Box(modifier) { (content as Function2<Any?, Any?, Any?>)(ComposerImpl.wrap(currentComposer), 0) } }
}
