package widgets

import androidx.compose.foundation.lazy.LazyListState

/** Whether the list is at its end (kind 1: nothing more to scroll forward). */
class ScrollPositionCheck(private val listState: LazyListState, private val kind: Int) : () -> Boolean {
    override fun invoke() = !listState.canScrollForward
}
