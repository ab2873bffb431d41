// Stand-in names for Media3's media sources under obfuscated names: a_2 = MediaSource, L_2 = MergingMediaSource,
// o_2 = MediaSource.Factory (a = createMediaSource).
package W5

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource

typealias a_2 = MediaSource

typealias L_2 = MergingMediaSource

class o_2 {
    fun a(item: MediaItem): a_2 = MediaSource(listOf(item))
}
