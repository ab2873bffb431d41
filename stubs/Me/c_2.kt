// Stand-in for the LiveKit SDK's audio track publish options under an obfuscated name: d = DTX on, e = RED on,
// f = the track's source (a = its protocol value), h = send the pre-connect buffer.
package Me

class c_2(
    @JvmField val d: Boolean = true,
    @JvmField val e: Boolean = true,
    @JvmField val f: Source? = null,
    @JvmField val h: Boolean = false,
) {
    enum class Source(private val proto: jg.U3_2) {
        MICROPHONE(jg.U3_2.MICROPHONE),
        SCREEN_SHARE_AUDIO(jg.U3_2.SCREEN_SHARE_AUDIO);

        fun a(): jg.U3_2 = proto
    }
}
