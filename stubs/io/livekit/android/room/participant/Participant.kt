// Stand-in for the LiveKit SDK's participants (the SDK is an AAR): the local one publishes its microphone and data
// into the room on the voice-room server stand-in; remote ones are the others in that room.
package io.livekit.android.room.participant

import android.Manifest
import android.content.pm.PackageManager
import io.livekit.android.room.Room

open class Participant(open var identity: String?) {
    var audioLevel = 0f
}

class RemoteParticipant(identity: String) : Participant(identity) {
    /** Whether this participant's audio is played. */
    var audioEnabled = true
}

class LocalParticipant(private val room: Room) : Participant(null) {
    var isMicrophoneEnabled = false
        private set

    /** Publishes the microphone track, or mutes it; the microphone needs the RECORD_AUDIO permission. */
    suspend fun setMicrophoneEnabled(enabled: Boolean) {
        if (enabled && room.context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw Oe.K("The microphone needs the RECORD_AUDIO permission")
        }
        room.member?.publish(MICROPHONE, muted = !enabled)
        isMicrophoneEnabled = enabled
    }

    /** Sends [data] to the room under [topic]; fails when the room is not connected. */
    suspend fun publishData(data: ByteArray, topic: String) {
        (room.member ?: throw IllegalStateException("The room is not connected")).send(topic, data)
    }

    companion object {
        const val MICROPHONE = "microphone"
    }
}
