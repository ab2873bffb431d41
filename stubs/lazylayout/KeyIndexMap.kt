// Stand-ins for Compose foundation's lazy-layout key-index map and pinnable item under invented names: the map of a
// list's keyed items (keyAt = an item's key, indexOf = a key's item, -1 if none), and the renderer that keeps an item
// composed while it is pinned.
package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable

class GateActionPermissionRequest(intervals: app.layout.IntervalList) {
    private val keys = intervals.sizeInfo().map { it.key }
    private val indexes = keys.withIndex().filter { it.value != null }.associate { it.value to it.index }

    fun keyAt(index: Int): Any? = keys.getOrNull(index)

    fun indexOf(key: Any?): Int = indexes[key] ?: -1
}

object ListItemRenderer {
    @Composable
    fun Render(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: @Composable () -> Unit) =
        LazyLayoutPinnableItem(key, index, pinnedItems, content)
}
