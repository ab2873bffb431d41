package h3

import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.source.MediaSource
import o1.h_2

/** A merged effect lambda: kind 15 = the video surface's effect: the player takes the media source, prepares and plays it, and pauses when the surface leaves. */
class a_2(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val player = (first as h_2).a.a()
        player.setMediaSource(second as MediaSource)
        player.prepare()
        player.play()
        return (scope as DisposableEffectScope).onDispose { player.pause() }
    }
}
