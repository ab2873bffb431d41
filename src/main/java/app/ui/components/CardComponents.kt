/*
 * Draws a card with a title, body text and three buttons, inside a restart group so the runtime
 * can recompose it on its own. The group is opened with a fixed key and closed with a
 * ComposeDispatcher that keeps the call's arguments.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actions.ClickAction
import app.compose.endRestart
import buttons.ButtonItem
import composable.compose

object CardComponents {
    /** A card with [title] and [content], a close button, [button] and the [label] button that runs [onClick]; recomposed by ComposeDispatcher disp 0. */
    @JvmStatic
    fun showCard(
        button: ButtonItem, label: String, title: String, content: String, onDismiss: ClickAction, onClick: ClickAction,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        // The fixed key identifies this group among the composer's groups.
        val restart = composer.startRestartGroup(1436105523)
        compose(restart) {
            Card(modifier) {
                Column(Modifier.padding(12.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(content)
                    Row {
                        // The buttons run in a row from left to right: Close, the ButtonItem's own
                        // text, then label.
                        TextButton({ onDismiss() }) { Text("Close") }
                        TextButton({ button.onClick() }) { Text(button.text) }
                        TextButton({ onClick() }) { Text(label) }
                    }
                }
            }
        }
        // ComposeDispatcher receives every argument except the composer, so a recompose rebuilds
        // the card from this call's inputs.
        endRestart(restart, ComposeDispatcher(button, label, title, content, onDismiss, onClick, modifier, changed))
    }
}
