/*
 * Builds the content of an animated scroll-to-bottom button as a lambda over
 * AnimatedVisibilityScope.
 */
package scroll

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ScheduleState

/** The scroll-to-bottom button (kind 2): scrolls the chat list to its last item. */
fun ScrollButtonContent(
    kind: Int,
    scheduleState: ScheduleState,
    listState: LazyListState,
    scope: CoroutineScope,
    canScroll: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SmallFloatingActionButton({
        // The click launches in scope since the scroll suspends; the last index is clamped to 0,
        // so 25 items target 24 and an empty list targets 0.
        scope.launch { listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)) }
    }) { Text("↓") }
}
