package backoff

import android.os.SystemClock

/** Measures the time since it was made: a retry waits as long as the attempts so far have taken. */
class ElapsedClock {
    private val start = SystemClock.elapsedRealtime()

    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - start
}
