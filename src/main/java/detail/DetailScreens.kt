/*
 * Draws a detail screen's payload and two buttons inside its own restart group.
 */
package detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.endRestart
import app.flow.FlowState
import app.ui.screens.ComposeWrapper
import callbacks.ClickAction
import composable.compose
import theme.ScreenScope

object DetailScreens {
    /** The payload [state] holds, with close and confirm buttons; recomposed by ComposeWrapper case 5. */
    @JvmStatic
    fun DetailContent(scope: ScreenScope, state: FlowState, onClose: ClickAction, onConfirm: ClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        // The fixed key names this group; the composer it returns is the one the content is drawn
        // with and the one closed at the end.
        val restart = composer.startRestartGroup(1177392551)
        compose(restart) {
            Column(modifier) {
                // Null parts of the pair are dropped: ("a", null) shows "a", and two set parts are
                // joined by a space.
                state.payload?.let { Text(listOfNotNull(it.first, it.second).joinToString(" ")) }
                Row {
                    TextButton({ onClose() }) { Text("Close") }
                    TextButton({ onConfirm() }) { Text("OK") }
                }
            }
        }
        // Ending the group hands over a wrapper holding every argument, and a recomposition calls
        // that wrapper.
        endRestart(restart, ComposeWrapper(scope, state, onClose, onConfirm, modifier, changed, 5))
    }
}
