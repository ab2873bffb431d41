package app.chat

import androidx.compose.runtime.MutableState
import app.chat3.RichTextStyle
import kotlin.time.Instant
import kotlinx.coroutines.delay

/**
 * Writes the current time into [timeState] once a second while [host] is enabled
 * and [lastUpdate] is set.
 */
suspend fun periodicRefresh(
    host: RichTextStyle,
    lastUpdate: Instant?,
    timeState: MutableState<Instant?>
) {
    // Returns at once when disabled or when there is no last update. Otherwise it loops until the
    // calling coroutine is cancelled, since delay is cancellable.
    if (host.isEnabled() && lastUpdate != null) {
        val initialDelayMs = 1_000L
        // The first write happens one second after start, not immediately.
        delay(initialDelayMs)
        while (true) {
            val fresh = yf.i_2.a.b()
            timeState.value = fresh
            delay(initialDelayMs)
        }
    }
}
