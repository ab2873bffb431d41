package livesession

import android.content.Context
import android.media.AudioManager
import app.voice.ConnectionState
import app.voice.SessionConfig
import app.voice.VoiceEventListener
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The call's audio controls. */
data class AudioControls(val deafened: Boolean = false, val speakerActive: Boolean = false)

/** Routes the call's audio: deafening silences the others, the speaker plays it out loud. */
class AudioRouter(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val controls = MutableStateFlow(AudioControls())

    fun setDeafened(deafened: Boolean) {
        controls.update { it.copy(deafened = deafened) }
    }

    fun setSpeakerActive(active: Boolean) {
        audioManager.isSpeakerphoneOn = active
        controls.update { it.copy(speakerActive = active) }
    }
}

/** Hands the session's connection changes to the one attached listener. */
class EventDispatcher(val scope: CoroutineScope) {
    var job: Job? = null
    var listener: VoiceEventListener? = null
    val events = MutableSharedFlow<ConnectionState>(extraBufferCapacity = 16)

    suspend fun deliverEvents() {
        events.collect { listener?.onEvent(it) }
    }
}

/** Sends session configs to the agent over the room's data channel. */
object SessionConfigSender {
    const val TOPIC = "session_config"

    suspend fun send(room: Room, config: SessionConfig): Result<Unit> =
        runCatching { room.localParticipant.publishData(config.toString().encodeToByteArray(), TOPIC) }
}
