package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.SectionLambda
import app.compose.ComposableLambdaAdapter
import app.compose.DrawContent
import app.compose.endRestart
import composable.compose

/** Where an ItemMapper.ItemList is scrolled to. */
class ItemListState(val listState: LazyListState = LazyListState())

/** The items a list shows. */
class ItemProvider(@JvmField val items: List<Any?>)

object ItemMapper {
    /**
     * [items] in a column [spacing] dp apart, the one at [selectedIndex] in bold; while [enabled], a click hands the
     * item's index to [onSelect]. Recomposed by SectionLambda kind 1.
     */
    @JvmStatic
    fun ItemList(
        selectedIndex: Int, items: List<*>, enabled: Boolean, onSelect: Function1<*, *>, spacing: Float, state: ItemListState,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1118713904)
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Int) -> Any?
        compose(restart) {
            LazyColumn(modifier, state.listState, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
                itemsIndexed(items) { index, item ->
                    Text(
                        item.toString(), Modifier.fillMaxWidth().clickable(enabled) { select(index) },
                        fontWeight = if (index == selectedIndex) FontWeight.Bold else null,
                    )
                }
            }
        }
        endRestart(restart, SectionLambda(selectedIndex, items, enabled, onSelect, spacing, state, modifier, changed))
    }

    /** Each of [provider]'s items drawn by [itemContent], in a column. Recomposed by ComposableLambdaAdapter kind 25. */
    @JvmStatic
    fun mapItems(modifier: Modifier, provider: ItemProvider, itemContent: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1395268227)
        compose(restart) { Column(modifier) { provider.items.forEach { DrawContent(itemContent, it) } } }
        endRestart(restart, ComposableLambdaAdapter(provider, modifier, itemContent, changed, defaults, 25))
    }

    /** [receiver]'s markdown as text; recomposed by ComponentLambda kind 17. */
    @JvmStatic
    fun ReceiverContent(receiver: MarkdownReceiver, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1118541318)
        compose(restart) { Text(receiver.markdown) }
        endRestart(restart, app.chat.ComponentLambda(receiver, changed, 17))
    }
}
