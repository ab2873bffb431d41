// Stand-in for Media3's ExoPlayer (Google Maven only): the player a screen's state follows. It plays a local MP4
// file's duration (read from its movie header; of a merged source, the first item's) on the main looper's clock: buffering while the file is read, ready,
// playing, ended; a file that is missing or has no movie header ends in an error. It reports each change to its
// listeners as Media3 does.
package androidx.media3.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Simulates playback without decoding any media, unlike Media3: it only moves through buffering,
 * ready, playing and ended on a clock set by the MP4 movie header's duration, and raises an error
 * only when the file is missing or cannot be read or parsed.
 */
interface ExoPlayer : Player {
    fun setMediaItem(item: MediaItem)

    fun setMediaSource(source: MediaSource)

    fun prepare()

    fun play()

    fun pause()

    fun release()

    class Builder(private val context: Context) {
        // The context is ignored here, whereas Media3 uses it to build the player's components.
        fun build(): ExoPlayer = ClockPlayer(Handler(Looper.getMainLooper()))
    }
}

private class ClockPlayer(private val handler: Handler) : ExoPlayer {
    private val listeners = mutableListOf<Player.Listener>()
    private var item: MediaItem? = null
    private var playWhenReady = false
    private var startedAt = 0L
    private var position = 0L
    private val end = Runnable { position = duration; update(Player.STATE_ENDED, null) }

    override var playbackState = Player.STATE_IDLE
    /**
     * This stays 0 until the header is read, whereas Media3 reports C.TIME_UNSET while the
     * duration is unknown.
     */
    override var duration = 0L
    override var playerError: PlaybackException? = null
    override val isPlaying get() = playWhenReady && playbackState == Player.STATE_READY
    override val currentPosition get() = if (isPlaying) position + SystemClock.uptimeMillis() - startedAt else position

    override fun addListener(listener: Player.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: Player.Listener) {
        listeners -= listener
    }

    override fun setMediaItem(item: MediaItem) {
        this.item = item
    }

    override fun setMediaSource(source: MediaSource) {
        item = source.mediaItems.first()
    }

    override fun prepare() {
        val item = item ?: return
        update(Player.STATE_BUFFERING, null)
        handler.post {
            try {
                duration = durationOf(File(Uri.parse(item.uri).path ?: item.uri))
                update(Player.STATE_READY, null)
            } catch (e: FileNotFoundException) {
                update(Player.STATE_IDLE, PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND))
            } catch (e: IOException) {
                update(Player.STATE_IDLE, PlaybackException("Source error", e, PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED))
            }
        }
    }

    override fun play() = setPlayWhenReady(true)

    override fun pause() = setPlayWhenReady(false)

    private fun setPlayWhenReady(play: Boolean) {
        val wasPlaying = isPlaying
        position = currentPosition
        playWhenReady = play
        update(playbackState, null, wasPlaying)
    }

    override fun release() {
        handler.removeCallbacks(end)
        listeners.clear()
        playbackState = Player.STATE_IDLE
    }

    private fun update(state: Int, error: PlaybackException?, wasPlaying: Boolean = isPlaying) {
        val events = mutableSetOf<Int>()
        if (state != playbackState) events += Player.EVENT_PLAYBACK_STATE_CHANGED
        playbackState = state
        if (error != null) {
            playerError = error
            events += Player.EVENT_PLAYER_ERROR
        }
        handler.removeCallbacks(end)
        if (isPlaying) {
            startedAt = SystemClock.uptimeMillis()
            handler.postDelayed(end, duration - position)
        }
        if (wasPlaying != isPlaying) events += Player.EVENT_IS_PLAYING_CHANGED
        if (events.isNotEmpty()) listeners.toList().forEach { it.onPlayerEvents(this, Player.Events(events)) }
    }

    /** The duration in milliseconds that the file's movie header ("mvhd") gives. */
    private fun durationOf(file: File): Long {
        val bytes = ByteBuffer.wrap(file.readBytes())
        val at = (0..bytes.limit() - 8).firstOrNull { i -> "mvhd".indices.all { bytes.get(i + it) == "mvhd"[it].code.toByte() } }
            ?: throw IOException("no movie header in $file")
        val version = bytes.get(at + 4).toInt()
        val timescale = bytes.getInt(at + if (version == 1) 24 else 16)
        val units = if (version == 1) bytes.getLong(at + 28) else bytes.getInt(at + 20).toLong() and 0xffffffffL
        return units * 1000 / timescale
    }
}
