// Stand-ins for Compose foundation's lazy-list content and state under invented names: IntervalList is a list's
// content (a real LazyListScope that keeps the items its block adds: sizeInfo = the items, itemAt = an item's key,
// contentAt = its content type, Item = shows it); ImageGenerationRepository is a list's state (pinnedItems = the items
// kept composed while out of view; d = its scroll position, whose e holds the range of items near the first visible
// one: 100 either side of its window of 30).
package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

class IntervalList(content: (Any?) -> Any?) : LazyListScope {
    class Entry(
        @JvmField val key: Any?,
        @JvmField val contentType: Any?,
        @JvmField val content: @Composable LazyItemScope.() -> Unit,
    )

    private val entries = ArrayList<Entry>()

    init {
        content(this)
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        entries += Entry(key, contentType, content)
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    ) {
        for (index in 0 until count) entries += Entry(key?.invoke(index), contentType(index)) { itemContent(index) }
    }

    fun sizeInfo(): List<Entry> = entries

    fun itemAt(index: Int): Any? = entries[index].key

    fun contentAt(index: Int): Any? = entries[index].contentType

    @Composable
    fun Item(index: Int) = entries[index].content(ItemScope)

    /** The item scope: this host lays items out at their own size. */
    private object ItemScope : LazyItemScope {
        override fun Modifier.fillParentMaxSize(fraction: Float): Modifier = this

        override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier = this

        override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier = this
    }
}

class ImageGenerationRepository(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    @JvmField val pinnedItems = LazyLayoutPinnedItemList()

    @JvmField val d = ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)

    class ScrollPosition(@JvmField val index: Int, @JvmField val scrollOffset: Int) {
        @JvmField val e = mutableStateOf(nearestRange(index))
    }

    companion object {
        fun nearestRange(index: Int): IntRange {
            val window = index / 30 * 30
            return (window - 100).coerceAtLeast(0) until window + 30 + 100
        }
    }
}
