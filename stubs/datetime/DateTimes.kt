// Stand-in for kotlinx-datetime's Instant.toLocalDateTime under an invented name.
package datetime

import kotlinx.datetime.toLocalDateTime

object DateTimes {
    @JvmStatic
    fun toLocalDateTime(instant: kotlin.time.Instant, zone: kotlinx.datetime.TimeZone): kotlinx.datetime.LocalDateTime =
        instant.toLocalDateTime(zone)
}
