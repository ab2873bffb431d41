/*
 * Draws the list a caller passes in, marking the row whose id matches the results' selectedId, or
 * an empty notice when there are no rows.
 */
package history

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder
import composable.compose

/** The history search results: a row per conversation, the selected one marked; a click hands the row to [onItemClick]. */
@Suppress("UNCHECKED_CAST")
class SearchListItems(
    private val results: SearchResults, private val padding: layout.PaddingValues, private val contentKey: Function1<Any?, Any?>,
    private val onItemClick: Function1<Any?, Any?>, val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The rows drawn come from items, not results.items; results only supplies the selected id,
     * and a null selectedId marks no row.
     */
    override fun invoke(scope: Any?, items: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // An empty list shows the notice in place of an empty LazyColumn.
            if ((items as List<*>).isEmpty()) {
                AbstractComposeDecoder.emptyHistoryNotice(Modifier, runtime.ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
            } else {
                LazyColumn(contentPadding = padding) {
                    // Keys come from contentKey, so a row keeps its state when the list reorders;
                    // two rows with the same key make LazyColumn throw.
                    items(items as List<ConversationTitle>, key = { contentKey(it) as Any }) { item ->
                        AbstractComposeDecoder.conversationTitleItem(
                            item, item.id == results.selectedId, onItemClick, Modifier, runtime.ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
