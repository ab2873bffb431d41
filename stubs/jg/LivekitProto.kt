// Stand-ins for the LiveKit SDK's protocol types under obfuscated names (the SDK is an AAR): H4_2 is a message
// builder (Y = the message it builds; d = makes it writable before a change), O2_2 the audio track features,
// U3_2 the track sources.
package jg

class H4_2(@JvmField val Y: Any) {
    /** Writes go to the builder's own message; nothing to copy on this host. */
    fun d() {}
}

enum class O2_2 { TF_STEREO, TF_NO_DTX, TF_AUTO_GAIN_CONTROL, TF_ECHO_CANCELLATION, TF_NOISE_SUPPRESSION, TF_PRECONNECT_BUFFER }

enum class U3_2 { UNKNOWN, CAMERA, MICROPHONE, SCREEN_SHARE, SCREEN_SHARE_AUDIO }
