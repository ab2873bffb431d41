package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.actions.ItemActions
import app.sections.ListItem

/** The rows of an item list (DispatchLambda kind 10). */
object ItemRows {
    /** Adds [item]'s row to the list: its title, clicked through [actions], with a divider below when [showDivider]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun itemRow(
        scope: H2.z_2, item: ListItem, style: Any?, isLast: Boolean, actions: ItemActions, selected: Boolean,
        checked: Boolean, expanded: Boolean, disabled: Boolean, highlighted: Boolean, showDivider: Boolean,
        indent: Float, leading: Any?, trailing: Any?, subtitle: Any?, badge: Any?, dense: Boolean, defaults: Int,
    ) {
        scope.real.item {
            Column {
                Text(item.title, Modifier.clickable { actions.onClick(item) })
                if (showDivider) HorizontalDivider()
            }
        }
    }
}
