package gestures

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A slide's offset from the full height: from below on enter (3), back down on exit (4). */
class SlideOffset(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(fullHeight: Any?): Any? = fullHeight as Int
}

/** The search results list's items: each shows its text; a click and a long click hand it on. */
class SearchResultsContent(
    private val items: List<*>, private val query: String?, private val onItemLongClick: Function1<Any?, Any?>,
    private val onItemClick: Function1<Any?, Any?>, val kind: Int,
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size) { index ->
            val item = items[index]
            Text(
                item.toString(),
                Modifier.combinedClickable(onLongClick = { onItemLongClick(item) }) { onItemClick(item) }.padding(16.dp),
            )
        }
        return Unit
    }
}
