// Stand-in for the LiveKit SDK's room (the SDK is an AAR). It joins a room of the voice-room server stand-in
// (voiceroom.VoiceRoomServer) with a token from the app's token call, keeps the remote participants and the local
// tracks in memory, and reports its state, mute, deafen and disconnect through its flows, as the SDK's room does.
package io.livekit.android.room

import android.content.Context
import audiohandlers.AudioHandler
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield
import voiceroom.VoiceRoomServer

class Room(val context: Context, private val overrides: Ae.d_2) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    val state = MutableStateFlow(State.DISCONNECTED)
    val remoteParticipantsFlow = MutableStateFlow<Map<String, RemoteParticipant>>(emptyMap())
    val activeSpeakers = MutableStateFlow<List<Participant>>(emptyList())
    val remoteParticipants: Map<String, RemoteParticipant> get() = remoteParticipantsFlow.value
    val localParticipant = LocalParticipant(this)

    /** The audio handler of the audio options that the room was built with. */
    val audioHandler: AudioHandler? get() = overrides.audioOptions?.handler

    var options = Ae.e_2()
        private set

    /** False while deafened: the remote participants' audio is not played. */
    var remoteAudioEnabled = true
        private set

    internal var member: VoiceRoomServer.Member? = null

    fun u(options: Ae.e_2) {
        this.options = options
    }

    suspend fun connect(url: String, token: String) {
        member?.leave()
        state.value = State.CONNECTING
        // The join takes its time, as the SDK's does over the network, so the room's watchers see it connecting.
        yield()
        val joined = try {
            VoiceRoomServer.join(url, token)
        } catch (e: Exception) {
            state.value = State.DISCONNECTED
            throw e
        }
        member = joined
        localParticipant.identity = joined.identity
        remoteParticipantsFlow.value = joined.room.participants.keys.filter { it != joined.identity }
            .associateWith { RemoteParticipant(it).apply { audioEnabled = remoteAudioEnabled } }
        state.value = State.CONNECTED
    }

    fun setRemoteAudioEnabled(enabled: Boolean) {
        remoteAudioEnabled = enabled
        remoteParticipants.values.forEach { it.audioEnabled = enabled }
    }

    fun disconnect() {
        member?.leave()
        member = null
        remoteParticipantsFlow.value = emptyMap()
        activeSpeakers.value = emptyList()
        audioHandler?.stop()
        state.value = State.DISCONNECTED
    }
}
