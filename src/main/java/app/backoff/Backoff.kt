package app.backoff

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Exponential backoff: 500 ms, then twice as long on each call, up to 8 s. */
class Backoff(private val initial: Duration = 500.milliseconds, private val max: Duration = 8_000.milliseconds) {
    private var next = initial

    fun nextDelay(): Duration = next.also { next = (next * 2).coerceAtMost(max) }
}
