// Stand-in for material3's date picker scroll under an invented name: scrolls the month list to the chosen year's
// month (the list starts at January of the range's first year).
package app.material

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class ScrollToSelectionTask(
    private val listState: LazyListState,
    private val year: Int,
    private val range: IntRange,
    private val month: app.calendar.MonthData,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        listState.scrollToItem(((year - range.first) * 12 + month.month - 1).coerceAtLeast(0))
}
