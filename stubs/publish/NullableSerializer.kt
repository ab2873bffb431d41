// Stand-in for LiveKit's video publish options (an AAR) under an invented name: the codec [type], an optional
// backup codec and an explicit input type.
package publish

import signal.TrackSource

class NullableSerializer(val type: String, val backup: BackupCodec? = null, val videoInputType: VideoInputType? = null) {
    class BackupCodec(val codec: String?)

    enum class VideoInputType(private val source: TrackSource) {
        CAMERA(TrackSource.CAMERA), SCREEN_SHARE(TrackSource.SCREEN_SHARE);

        fun toTrackSource(): TrackSource = source
    }
}
