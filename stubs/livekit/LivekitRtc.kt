// Stand-in for LiveKit's signalling protocol messages (an AAR's generated protobuf classes): the simulcast codec of
// a published track, built with its codec name and cid.
package livekit

object LivekitRtc {
    data class SimulcastCodec(val codec: String, val cid: String) {
        class Builder {
            private var codec = ""
            private var cid = ""

            fun setCodec(value: String) = apply { codec = value }

            fun setCid(value: String) = apply { cid = value }

            fun build() = SimulcastCodec(codec, cid)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}
