// Stand-ins for the Haze library's state and tint under invented names (see app/schedule/ScheduleState.kt).
package blur

typealias BlurState = app.schedule.ScheduleState

/** A tint drawn over the blurred backdrop, packed as the Color's Long. */
class BlurTint(val color: Long)
