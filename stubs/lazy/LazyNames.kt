// Stand-ins for Compose foundation's lazy-list and lazy-grid pieces under invented names: LazyListState and its
// remember, and the layout info of a lazy grid (its orientation, visible items with their packed sizes and lines,
// and the spacing between lines).
package lazy

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import composable.composeValue

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState

object LazyListStates {
    /** rememberLazyListState; bits 0 and 1 of [defaults] leave the first index and offset at 0. */
    @JvmStatic
    fun remember(firstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyListState =
        composeValue(composer) { rememberLazyListState(if (defaults and 1 != 0) 0 else firstVisibleItemIndex) }
}

/** A visible item: its size packed as width (high 32 bits) and height (low), and its row and column. */
class MeasuredItem(val size: Long, val row: Int, val column: Int)

class LayoutInfo(val orientation: Orientation, val visibleItems: List<MeasuredItem>, val spacing: Int)
