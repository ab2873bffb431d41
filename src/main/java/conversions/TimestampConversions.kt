package conversions

import java.time.Instant

object TimestampConversions {
    /** An API timestamp as epoch milliseconds. */
    fun fromInstant(instant: Instant): Long = instant.toEpochMilli()
}
