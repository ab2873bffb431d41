/*
 * Draws an action sheet inside a restart group. The content composes only while the state is
 * visible. Closing the group registers a dispatcher that holds the same arguments, so Compose can
 * rerun the sheet by itself.
 */
package app.actionsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.action.ClickAction
import app.compose.ComposableDispatcher
import app.compose.endRestart
import app.sheetdata.ActionSheetData
import app.sheetstate.ActionSheetState
import composable.compose

object ActionSheetComposables {
    /** While [state] is visible: the sheet's title, a button for each of its actions, and Cancel, which runs [onDismiss]. */
    @JvmStatic
    fun ActionSheet(state: ActionSheetState, data: ActionSheetData, onDismiss: ClickAction, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-793064110)
        compose(restart) {
            if (state.visible) Column {
                Text(data.title)
                // Each pair is split into its label and action, giving one button per pair in list
                // order.
                data.actions.forEach { (label, action) -> TextButton({ action.invoke() }) { Text(label) } }
                TextButton({ onDismiss.invoke() }) { Text("Cancel") }
            }
        }
        // The dispatcher keeps state, data, onDismiss and changed, with kind 15, to call
        // ActionSheet again on recomposition.
        endRestart(restart, ComposableDispatcher(state, data, onDismiss, changed, 15))
    }
}
