// Stand-ins for the system clock and time units under invented names.
package time

import kotlin.time.Clock

object SystemClock {
    @JvmField val instance: Clock = Clock.System
}

/** A time unit, and its length in milliseconds. */
enum class TimeUnitKind(val millis: Long) { MILLISECONDS(1), SECONDS(1_000), MINUTES(60_000) }
