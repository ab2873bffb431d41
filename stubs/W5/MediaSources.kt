// Stand-in names for Media3's media sources under obfuscated names: a_2 = MediaSource, L_2 = MergingMediaSource,
// o_2 = MediaSource.Factory (a = createMediaSource) with its data source.
package W5

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource

typealias a_2 = MediaSource

typealias L_2 = MergingMediaSource

/** Makes a source of a media item; an item served over HTTP is loaded through [load] (its bytes, or null) into a file. */
class o_2(private val load: (String) -> ByteArray? = { null }) {
    fun a(item: MediaItem): a_2 = MediaSource(listOf(if (item.uri.startsWith("http")) loaded(item) else item))

    private fun loaded(item: MediaItem): MediaItem {
        val bytes = load(item.uri) ?: return item
        val file = java.io.File.createTempFile("media", ".mp4").apply { deleteOnExit(); writeBytes(bytes) }
        return MediaItem(file.toURI().toString(), item.mimeType)
    }
}
