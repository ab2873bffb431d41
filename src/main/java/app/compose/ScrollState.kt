/*
 * Draws scrolling content and selectable rows as composables in the explicit-composer form, each
 * taking a Composer and a changed mask. Every function opens a restart group under its own fixed
 * key, hands its body to compose(restart), then calls endRestart with a lambda holding its own
 * arguments, so that group can later be recomposed on its own. The start, the body and endRestart
 * must run in that order, because endRestart closes the group the start opened. Caller content
 * reaches the layout through DrawContent, invoked with the current composer and a changed mask of
 * 0.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lambda.ComposableLambda
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.unit.dp
import app.action.ClickAction
import composable.compose
import layouts.ContentSlot

/** An entry of a scrolling list of choices, with the line shown under its label. */
data class ScrollItem(val id: String, val description: String?)

object ScrollState {
    /** A choice of a scrolling list: its label and the item's line, the [trailing] content, selected by a click. */
    @JvmStatic
    fun ScrollItemRow(
        label: String, selected: Boolean, item: ScrollItem, modifier: Modifier, trailing: Function3<*, *, *, *>, onClick: ClickAction,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1508347571)
        compose(restart) {
            // selectable comes before padding, so the 16 dp padding lies inside the clickable area
            // and a tap anywhere on the padded row runs onClick.
            Row(modifier.selectable(selected) { onClick.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the label column all the width the trailing content leaves,
                // which pushes that content to the row's end.
                Column(Modifier.weight(1f)) {
                    // A selected row's label uses titleSmall, any other row's bodyLarge.
                    Text(label, style = if (selected) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyLarge)
                    item.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                // The row's scope is the argument trailing receives, so its content can use
                // RowScope modifiers.
                DrawContent(trailing, this)
            }
        }
        // The lambda keeps every argument and the incoming changed mask, and endRestart registers
        // it only when endRestartGroup returns a scope.
        endRestart(restart, ComposableThunk(label, selected, item, modifier, trailing, onClick, changed))
    }

    /** A scrolling column: the item's label and line over [content]. */
    @JvmStatic
    fun ScrollContent(item: ScrollItem, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1324104716)
        compose(restart) {
            // The scroll state is remembered in this group, so the position survives
            // recomposition.
            Column(modifier.verticalScroll(rememberScrollState())) {
                Text(item.id, style = MaterialTheme.typography.titleSmall)
                item.description?.let { Text(it) }
                DrawContent(content)
            }
        }
        endRestart(restart, ComposableDispatcher(item, modifier, content, changed, 0))
    }

    /** [slot] in a scrolling column; each scroll position reached goes to [onScroll]. Recomposed by ComposableLambdaAdapter kind 0. */
    @JvmStatic
    fun ScrollableContent(modifier: Modifier, slot: ContentSlot, onScroll: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1831440927)
        @Suppress("UNCHECKED_CAST")
        compose(restart) {
            val scroll = rememberScrollState()
            // Keyed on the one remembered scroll state, the effect starts once; snapshotFlow emits
            // only when scroll.value differs from its last emission, so onScroll gets each new
            // position.
            LaunchedEffect(scroll) { snapshotFlow { scroll.value }.collect { (onScroll as (Int) -> Any?)(it) } }
            // The column scrolls with the same state the effect watches; a second
            // rememberScrollState here would leave onScroll without updates.
            Column(modifier.verticalScroll(scroll)) { DrawContent(slot) }
        }
        endRestart(restart, ComposableLambdaAdapter(slot, modifier, onScroll, changed, defaults, 0))
    }
}
