/*
 * Passes each player event to onEvents until a call throws; the first failure resumes the
 * continuation with that exception and stops later forwarding.
 */
package app.player.events

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

class PlayerEventListener(
    val onEvents: (PlayerHandle, PlayerEvents) -> Unit,
    val continuation: CancellableContinuation<Nothing>,
) : PlayerListener {

    /** Once set, further player events are ignored. */
    val failed = AtomicBoolean(false)

    override fun onPlayerEvents(player: PlayerHandle, events: PlayerEvents) {
        try {
            if (!failed.get()) {
                onEvents(player, events)
            }
        } catch (t: Throwable) {
            // Set before resuming so no later event reaches onEvents.
            failed.set(true)
            continuation.resumeWith(Result.failure(t))
        }
    }
}
