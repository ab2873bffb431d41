// Stand-in for material3's calendar model under an invented name: a month and the UTC millisecond its first day starts.
package calendar

import java.time.LocalDate
import java.time.ZoneOffset

class CalendarMonth(val year: Int, val month: Int, val startUtcMillis: Long)

class CalendarSource {
    fun monthOf(date: LocalDate): CalendarMonth {
        val first = date.withDayOfMonth(1)
        return CalendarMonth(first.year, first.monthValue, first.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    }
}
