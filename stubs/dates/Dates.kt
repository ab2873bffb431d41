// Stand-ins for kotlinx-datetime's clock and LocalDate under invented names: the system clock, and a date with its
// epoch millis at the start of the day in UTC (the date picker's unit).
package dates

import kotlin.time.Clock as KotlinClock

object Clock {
    @JvmField val system: KotlinClock = KotlinClock.System
}

data class LocalDate(val date: kotlinx.datetime.LocalDate) {
    fun toEpochMillis(): Long = date.toEpochDays() * 86_400_000L

    companion object {
        @JvmStatic
        fun fromEpochMillis(millis: Long): LocalDate = LocalDate(kotlinx.datetime.LocalDate.fromEpochDays((millis / 86_400_000L).toInt()))
    }
}
