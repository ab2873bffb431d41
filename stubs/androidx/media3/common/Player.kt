// Stand-in for Media3's Player, its listener, events, errors and MediaItem (Google Maven only): the called members.
// The listener's callback is Media3's onEvents under the name the app overrides (onPlayerEvents).
package androidx.media3.common

interface Player {
    val playbackState: Int
    val isPlaying: Boolean
    val currentPosition: Long
    val duration: Long
    val playerError: PlaybackException?

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun interface Listener {
        fun onPlayerEvents(player: Player, events: Events)
    }

    /** The kinds of change that one callback reports. */
    class Events(private val events: Set<Int>) {
        fun contains(event: Int): Boolean = event in events
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4

        const val EVENT_PLAYBACK_STATE_CHANGED = 4
        const val EVENT_IS_PLAYING_CHANGED = 7
        const val EVENT_PLAYER_ERROR = 10
    }
}

class PlaybackException(message: String, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {
    companion object {
        const val ERROR_CODE_IO_FILE_NOT_FOUND = 2005
        const val ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED = 3003
    }
}

class MediaItem(val uri: String, val mimeType: String?) {
    class Builder {
        private var uri = ""
        private var mimeType: String? = null

        fun setUri(uri: String) = apply { this.uri = uri }

        fun setMimeType(mimeType: String?) = apply { this.mimeType = mimeType }

        fun build() = MediaItem(uri, mimeType)
    }
}
