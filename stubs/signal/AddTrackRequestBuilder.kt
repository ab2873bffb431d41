// Stand-in for LiveKit's add-track request builder and track source (an AAR's protobuf classes, under invented
// names): the request's size, source, layers and simulcast codecs as they were set.
package signal

import livekit.LivekitRtc.SimulcastCodec

enum class TrackSource { UNKNOWN, CAMERA, MICROPHONE, SCREEN_SHARE, SCREEN_SHARE_AUDIO }

class AddTrackRequestBuilder {
    var width = 0
    var height = 0
    var source = TrackSource.UNKNOWN
    val layers = ArrayList<Any?>()
    val simulcastCodecs = ArrayList<SimulcastCodec>()

    fun setWidth(value: Int) = apply { width = value }

    fun setHeight(value: Int) = apply { height = value }

    fun setSource(value: TrackSource) = apply { source = value }

    fun addAllLayers(values: List<*>) = apply { layers.addAll(values) }

    fun addSimulcastCodecs(value: SimulcastCodec) = apply { simulcastCodecs += value }
}
