package app.voice

import app.logging.LogLevel
import app.logging.LogRegistry
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import grok.analytics.SettingsScope
import kotlin.time.Duration.Companion.seconds

// Model config used when the remote config does not provide one
private const val DEFAULT_MODEL_CONFIG =
    """{\"voice\": \"eve\",
            \"enable_search\": true,
            \"turn_detection\": { \"type\": \"server_vad\" },
            \"instructions\": \"You are Grok, a smart and helpful AI assistant created by Example Labs.
            You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.
            You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and
            responding in multiple languages. You’re a helpful AI assistant that helps get things done. Never use commands
            and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,
            so keep your responses brief. Never include slang or clichés ('digital realm', 'chillin', 'yo', 'vibin'). You are
            only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English
            accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,
            crystalline clarity that evokes deep, bittersweet emotion.\"}"""

class GrokVoiceConfigLoader(
    private val featureFlags: SettingsApi,
) {
    suspend fun loadConfig(): GrokVoiceRemoteConfig {
        // Voice flags come from one scope. Personalities and voices come from the video config
        // scope.
        val grokVoiceConfig = featureFlags.get(SettingsScope.ANDROID_VOICE_CONFIG)
        val videoConfig = featureFlags.get(SettingsScope.VIDEO_MODE_CONFIG)

        // Keys differ from property names: tokenPreFetchEnabled feeds tokenPrefFetchingEnabled,
        // and cameraEnabled feeds videoModeEnabled.
        val result = GrokVoiceRemoteConfig(
            enabled = grokVoiceConfig.getBoolean(key = "enabled"),
            latencyUIEnabled = grokVoiceConfig.getBoolean(key = "latencyUIEnabled"),
            tokenPrefFetchingEnabled = grokVoiceConfig.getBoolean(key = "tokenPreFetchEnabled"),
            videoModeEnabled = grokVoiceConfig.getBoolean(key = "cameraEnabled"),
            tokenApiUrl =
                grokVoiceConfig.getString(key = "livekitTokenApiUrl", default = "https://app.example/rest/livekit/tokens")
                    ?: "https://app.example/rest/livekit/tokens",
            livekitServerUrl =
                grokVoiceConfig.getString(key = "livekitServerUrl", default = "wss://rtc.example") ?: "wss://rtc.example",
            connectionSoundEnabled = featureFlags.isEnabled(BooleanFlagKey.ANDROID_VOICE_CONNECTION_SOUND_ENABLED),
            grokVoiceHighlightEnabled = featureFlags.isEnabled(BooleanFlagKey.ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED),
            personalityList =
                videoConfig.getList("personalities").mapNotNull {
                    // An entry that is not a map, or lacks a String id, title or prompt, is
                    // dropped. Missing flags default to false.
                    val map = it as? Map<*, *> ?: return@mapNotNull null
                    PersonalityConfig(
                        id = map["id"] as? String ?: return@mapNotNull null,
                        name = map["title"] as? String ?: return@mapNotNull null,
                        prompt = map["prompt"] as? String ?: return@mapNotNull null,
                        enableSearch = map["enableSearch"] as? Boolean ?: false,
                        mature = map["mature"] as? Boolean ?: false,
                        isKidsMode = map["kids"] as? Boolean ?: false,
                    )
                },
            pingLoggingTimeoutMs = grokVoiceConfig.getInt(key = "pingLoggingTimeoutMs", default = 20.seconds.inWholeMilliseconds.toInt()),
            disconnectLoggingTimeoutMs = grokVoiceConfig.getInt(key = "disconnectLoggingTimeoutMs", default = 3.seconds.inWholeMilliseconds.toInt()),
            voiceList =
                videoConfig.getList("voices").mapNotNull { voice ->
                    (voice as? Map<*, *>)?.let {
                        // Missing fields drop the entry, but a present value of another type
                        // throws ClassCastException.
                        VoiceOption(
                            id = it["id"] as String? ?: return@mapNotNull null,
                            name = it["name"] as String? ?: return@mapNotNull null,
                            description = it["description"] as String? ?: return@mapNotNull null,
                            prompt = it["prompt"] as String? ?: return@mapNotNull null,
                            disablePersonalities = it["disablePersonalities"] as Boolean? ?: false,
                        )
                    }
                },
            defaultModelConfig =
                grokVoiceConfig.getString(
                    key = "defaultModelConfig",
                    default = DEFAULT_MODEL_CONFIG,
                ) ?: DEFAULT_MODEL_CONFIG,
        )
        // The whole result is only logged to loggers set to Debug or finer. With none, nothing is
        // logged.
        val debugLoggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
        val message = "GrokConfig.getGrokVoiceConfig: $result"
        for (logger in debugLoggers) {
            logger.log(null, message, null)
        }
        return result
    }

    companion object
}
