// Stand-ins for the LiveKit SDK's log levels under obfuscated names: j_2 the levels, i_2.a the level set.
package Ue

typealias j_2 = io.livekit.android.util.LoggingLevel

object i_2 {
    val a get() = io.livekit.android.LiveKit.loggingLevel
}
