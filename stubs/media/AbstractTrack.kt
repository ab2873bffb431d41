// Stand-in for LiveKit's local video track (an AAR) under an invented name: its capture size and options, and the
// WebRTC track it wraps.
package media

class AbstractTrack(private val dimensions: Dimensions, private val options: Options, val rtcTrack: RtcTrack) {
    data class Dimensions(val width: Int, val height: Int)

    data class Options(val isScreencast: Boolean)

    class RtcTrack(private val id: String) {
        fun id(): String = id
    }

    fun getDimensions(): Dimensions = dimensions

    fun getOptions(): Options = options
}
