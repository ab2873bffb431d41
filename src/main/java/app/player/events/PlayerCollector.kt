package app.player.events

import androidx.media3.exoplayer.ExoPlayer
import app.media.listenToPlayerEvents
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that forwards the player's events to [onEvents]; it never returns normally. */
class PlayerCollector(
    val player: ExoPlayer,
    val onEvents: (PlayerHandle, PlayerEvents) -> Unit,
) : suspend (CoroutineScope) -> Nothing {
    /**
     * Typed Nothing, so this call can end only by throwing, never by returning a value.
     */
    override suspend fun invoke(scope: CoroutineScope): Nothing = listenToPlayerEvents(player, onEvents)
}
