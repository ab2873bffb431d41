// Stand-in for Media3's Player.listen (media3-common-ktx, Google Maven only) under an invented name: the player's
// events go to onEvents through a PlayerEventListener until the caller is cancelled (SwitchLambda case 0 marks the
// listener then) or onEvents throws; it never returns normally, and the listener is removed when it ends.
package app.media

import androidx.media3.exoplayer.ExoPlayer
import app.player.events.PlayerEventListener
import app.player.events.PlayerEvents
import app.player.events.PlayerHandle
import app.player.events.SwitchLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun listenToPlayerEvents(player: ExoPlayer, onEvents: (PlayerHandle, PlayerEvents) -> Unit): Nothing {
    val listener = Ref.ObjectRef<PlayerEventListener?>()
    try {
        suspendCancellableCoroutine<Nothing> { continuation ->
            listener.element = PlayerEventListener(onEvents, continuation)
            continuation.invokeOnCancellation { SwitchLambda(0, listener).invoke(it) }
            player.addListener(listener.element!!)
        }
    } finally {
        listener.element?.let(player::removeListener)
    }
}
