package app.menus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.compose.ComposeLambda

/** An entry of an overflow menu. */
data class MenuAction(val label: String, val onClick: () -> Unit)

class MenuActions(val entries: List<MenuAction>)

/** Closes the menu whose [expanded] state it holds (kind 5). */
class MenuDismiss(private val expanded: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Boolean>).value = false
    }
}

object OverflowMenu {
    /** The menu while [expanded] holds true; its entries are ComposeLambda kind 7. */
    @Composable
    fun Menu(expanded: MutableState<Boolean>, actions: MenuActions) {
        DropdownMenu(expanded.value, { expanded.value = false }) { ComposeLambda(7, actions, expanded).invoke(this, currentComposer, 0) }
    }

    /** One item per entry: choosing it closes the menu and runs the entry. */
    @Composable
    fun Items(scope: ColumnScope, actions: MenuActions, onDismiss: () -> Unit) {
        actions.entries.forEach { action -> DropdownMenuItem({ Text(action.label) }, { onDismiss(); action.onClick() }) }
    }
}
