package app.voice

import conversation.ConversationId
import kotlinx.serialization.Serializable

/** The voice session's state: its connection, its controls, the settings it runs with and its timings. */
data class VoiceState(
    val connection: ConnectionState = ConnectionState.Disconnected,
    val muted: Boolean = false,
    val deafened: Boolean = false,
    val active: Boolean = false,
    val stopping: Boolean = false,
    val settingsOpen: Boolean = false,
    val settings: VoiceSettings = VoiceSettings(),
    val personalityConfig: PersonalityConfig? = null,
    val audioLevel: Float = 0f,
    val timestamps: VoiceTimestamps = VoiceTimestamps(),
    val tokenRequestId: String = "",
    val roomId: String? = null,
    val conversationId: ConversationId? = null,
    val headsetConnected: Boolean = false,
    val selectedVoiceCopyId: String? = null,
    val selectedVoiceName: String = "",
)

/** The voice state under the name VoiceLambda gives it. */
typealias VoiceSessionState = VoiceState

enum class ConnectionState { Disconnected, Connecting, Connected, MissingPermission }

/** Times in epoch milliseconds; 0 when not yet reached. */
data class VoiceTimestamps(
    val requestedAt: Long = 0L,
    val tokenFailedAt: Long = 0L,
    val connectedAt: Long = 0L,
    val callStartedAt: Long = 0L,
)

/** The remote voice config that a session runs with. */
data class VoiceSettings(val voiceMode: GrokVoiceRemoteConfig = GrokVoiceRemoteConfig()) {
    val serverUrl: String get() = voiceMode.livekitServerUrl
}

@Serializable
data class VoiceOption(
    val id: String,
    val name: String,
    val description: String,
    val prompt: String,
    val disablePersonalities: Boolean,
)

/** The personality type that the picker shows and the controller selects. */
typealias Personality = model.Personality

fun interface VoiceEventListener {
    fun onEvent(connection: ConnectionState)
}
