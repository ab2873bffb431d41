package app.voice

import kotlinx.serialization.Serializable

/**
 * Remote configuration for the voice feature.
 *
 * @property enabled Whether the voice feature is enabled.
 * @property latencyUIEnabled Whether the latency UI is enabled.
 * @property tokenPreFetchEnabled Whether token pre-fetching is enabled.
 * @property cameraEnabled Whether the camera is enabled.
 * @property livekitTokenApiUrl The URL of the LiveKit token API.
 * @property livekitServerUrl The URL of the LiveKit server.
 * @property defaultModelConfig The default model configuration.
 * @property isConnectionChimeEnabled Whether the connection chime is enabled.
 * @property isHighlightEnabled Whether highlighting is enabled.
 * @property personalities The available personalities.
 * @property voices The available voices.
 * @property pingLoggingTimeoutMs The ping logging timeout in milliseconds.
 * @property disconnectLoggingTimeoutMs The disconnect logging timeout in milliseconds.
 */
@Serializable
data class GrokVoiceRemoteConfig(
    val enabled: Boolean = false,
    val latencyUIEnabled: Boolean = false,
    val tokenPreFetchEnabled: Boolean = false,
    val cameraEnabled: Boolean = false,
    val livekitTokenApiUrl: String = "https://assistant.example/rest/livekit/tokens",
    val livekitServerUrl: String = "wss://livekit.assistant.example",
    val defaultModelConfig: String = """{
        "voice": "Ara",
        "enable_search": true,
        "turn_detection": { "type": "server_vad" },
        "instructions": "Reminder: You do not need to introduce yourself unless the user asks for your name. You are Nova, a smart and helpful AI assistant created by Example Labs. You have a PLEASANT female voice. You're a helpful AI assistant that helps get things done. Never use commands and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud, so keep your responses brief."
    }""",
    val isConnectionChimeEnabled: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val personalities: List<PersonalityConfig> = emptyList(),
    val voices: List<VoiceOption> = emptyList(),
    val pingLoggingTimeoutMs: Int = 20 * 1000,
    val disconnectLoggingTimeoutMs: Int = 3 * 1000,
)
