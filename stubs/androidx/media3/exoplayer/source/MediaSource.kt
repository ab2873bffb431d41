// Stand-in for Media3's media sources (Google Maven only): a source holds the items it plays; a merging source
// plays its sources together, the first one's item setting the length.
package androidx.media3.exoplayer.source

import androidx.media3.common.MediaItem

open class MediaSource(val mediaItems: List<MediaItem>)

class MergingMediaSource(vararg sources: MediaSource) : MediaSource(sources.flatMap { it.mediaItems })
