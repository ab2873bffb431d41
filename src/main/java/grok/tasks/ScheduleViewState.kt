package grok.tasks

/** The scheduled task a task card shows. */
data class ScheduleViewState(val task: app.tasks.Task)
