package o1

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import W5.o_2

/** A value built on its first use: a and getValue give it. */
class LazyValue<T>(initializer: () -> T) {
    private val built by lazy(initializer)

    fun a(): T = built

    fun getValue(): T = built
}

/** The player's media sources: d gives the factory that makes a source of a media item, built on first use; [load] fetches a remote one. */
class e_2(load: (String) -> ByteArray? = { null }) {
    @JvmField val d = LazyValue { o_2(load) }
}

/** The video playback controller: a holds the player, built on first use. */
class h_2(context: Context) {
    @JvmField val a = LazyValue { ExoPlayer.Builder(context).build() }
}
