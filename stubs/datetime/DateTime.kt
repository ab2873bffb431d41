// Stand-ins for kotlinx-datetime's local date, time and date-time and its time zone under invented names: each holds
// the java.time value, as kotlinx-datetime does on the JVM.
package datetime

import kotlinx.datetime.TimeZone

typealias Zone = TimeZone

class DateTime(val value: java.time.LocalDateTime) {
    fun date(): Date = Date(value.toLocalDate())
}

data class Date(val value: java.time.LocalDate)

data class TimeOfDay(val value: java.time.LocalTime)

object ZoneDefaults {
    @JvmStatic
    fun currentSystemDefault(): Zone = TimeZone.currentSystemDefault()
}
