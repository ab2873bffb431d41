package app.chat3

/** A scheduled task as a screen lists it. */
data class ScheduleEntry(val id: String, val title: String)
