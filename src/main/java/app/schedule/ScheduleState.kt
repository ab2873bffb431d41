package app.schedule

import androidx.compose.runtime.State

/** Whether something scheduled is running now, as Compose state. */
class ScheduleState(val active: State<Boolean>)
