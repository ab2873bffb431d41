// Stand-in for Media3's rememberPresentationState (media3-ui-compose, Google Maven only) under an obfuscated name:
// H gives the surface's state, which follows the player's events through the app's PlayerCollector: a = the surface
// is covered (until the player is ready, and again when it stops with an error), b = the video's size in dp, which
// the stand-in player does not know (null). U is kotlinx.coroutines' asStateFlow under the same obfuscated object.
package Z1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.events.PlayerCollector
import composable.composeValue
import kotlinx.coroutines.flow.asStateFlow

object d_2 {
    fun <T> U(flow: kotlinx.coroutines.flow.MutableStateFlow<T>): kotlinx.coroutines.flow.StateFlow<T> = flow.asStateFlow()

    class PresentationState(player: Player) {
        private var covered by mutableStateOf(isCovered(player))

        fun a(): Boolean = covered

        fun b(): Size? = null

        internal fun update(player: Player) {
            covered = isCovered(player)
        }

        private fun isCovered(player: Player) = player.playbackState != Player.STATE_READY && player.playbackState != Player.STATE_ENDED
    }

    @JvmStatic
    fun H(player: ExoPlayer, composer: Composer): PresentationState = composeValue(composer) {
        val state = remember(player) { PresentationState(player) }
        LaunchedEffect(player) { PlayerCollector(player) { p, _ -> state.update(p) }(this) }
        state
    }
}
