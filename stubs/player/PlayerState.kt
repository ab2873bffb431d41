// Stand-ins for Media3's Compose player state and the effect that keeps it, under invented names: the state knows
// which player it follows; the effect attaches the player while it runs and lets go of it when it is cancelled.
package player

import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

class PlayerState(keepContentOnReset: Boolean) {
    val keepContentOnReset = keepContentOnReset
    val player = mutableStateOf<ExoPlayer?>(null)
}

class PlayerStateEffect(val state: PlayerState, val player: ExoPlayer, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.player.value = player
        try {
            awaitCancellation()
        } finally {
            if (state.player.value === player) state.player.value = null
        }
    }
}
