// Stand-in for the LiveKit SDK's signalling messages (the SDK is an AAR): the add-track request, with the setters the
// app calls, and the simulcast codec of a published track, built with its codec name and cid.
package livekit

import jg.O2_2
import jg.U3_2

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

    class AddTrackRequest {
        var dtxDisabled = false
            private set
        var redDisabled = false
            private set
        val audioFeatures = ArrayList<O2_2>()
        var trackSource = U3_2.UNKNOWN
            private set

        fun setDisableDtx(value: Boolean) {
            dtxDisabled = value
        }

        fun setDisableRed(value: Boolean) {
            redDisabled = value
        }

        fun addAllAudioFeatures(values: Iterable<O2_2>) {
            audioFeatures.addAll(values)
        }

        fun setSource(value: U3_2) {
            trackSource = value
        }
    }
}
