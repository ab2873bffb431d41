package schedule

import androidx.compose.foundation.lazy.LazyListState

/** Where the chat list is scrolled, and where a scroll is scheduled to. */
class ScheduleState(val listState: LazyListState = LazyListState())
