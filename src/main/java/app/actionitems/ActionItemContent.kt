/*
 * Draws one entry of the actions list as a full-width clickable title, called once per index as a
 * four-argument composable lambda.
 */
package app.actionitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.ActionsScreenState
import composable.compose

/** An entry of the actions list: its title, spaced by [spacing] dp; a click hands the entry to [onClick]. */
class ActionItemContent(
    private val entries: List<ActionsScreenState.Entry>,
    private val section: ActionsScreenState.Section,
    private val onClick: (Any?) -> Any?,
    private val spacing: Float,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int within the bounds of entries, or this throws.
        val entry = entries[index as Int]
        compose(composer as Composer) {
            // Vertical padding comes from spacing and horizontal padding is fixed at 16 dp. A
            // click passes the entry itself, not its index.
            Text(entry.title, Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(horizontal = 16.dp, vertical = spacing.dp))
        }
        return Unit
    }
}
