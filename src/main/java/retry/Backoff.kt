package retry

/** Delays that double from [initialMillis]. */
class Backoff(private val initialMillis: Long = 500L) {
    private var next = initialMillis

    fun nextDelay(): Long = next.also { next *= 2 }
}
