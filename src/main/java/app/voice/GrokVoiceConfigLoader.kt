/*
 * Builds a GrokVoiceRemoteConfig from two string settings read through SettingsApi (the voice
 * config and the video mode config) and two boolean flags. Scalar fields are read by key from the
 * voice config. For the URL, timeout and model fields, a no-argument GrokVoiceRemoteConfig
 * supplies the fallbacks. The personality and voice lists come from sections of the video config,
 * and an entry that is not a map, or lacks a required String field, is skipped. The finished
 * config is written to every registered logger whose level is Debug or lower, then returned, and
 * loadConfig must run in a coroutine.
 */
package app.voice

import app.logging.LogLevel
import app.logging.LogRegistry
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import grok.analytics.SettingsScope

class GrokVoiceConfigLoader(
    private val featureFlags: SettingsApi,
) {
    /**
     * Both settings are read before anything else, and the result is built in one constructor
     * call. enabled, latencyUIEnabled, tokenPreFetchEnabled and cameraEnabled pass no explicit
     * default, so an absent key gives whatever getBoolean returns.
     */
    suspend fun loadConfig(): GrokVoiceRemoteConfig {
        val grokVoiceConfig = featureFlags.getStringValue(SettingsScope.ANDROID_VOICE_CONFIG)
        val videoConfig = featureFlags.getStringValue(SettingsScope.VIDEO_MODE_CONFIG)
        // A missing value takes the config's own default.
        val defaults = GrokVoiceRemoteConfig()

        // Each string field applies its default twice: once as getString's default and again
        // through ?: in case getString still returns null.
        val result = GrokVoiceRemoteConfig(
            enabled = grokVoiceConfig.getBoolean(key = "enabled"),
            latencyUIEnabled = grokVoiceConfig.getBoolean(key = "latencyUIEnabled"),
            tokenPreFetchEnabled = grokVoiceConfig.getBoolean(key = "tokenPreFetchEnabled"),
            cameraEnabled = grokVoiceConfig.getBoolean(key = "cameraEnabled"),
            livekitTokenApiUrl =
                grokVoiceConfig.getString(key = "livekitTokenApiUrl", default = defaults.livekitTokenApiUrl)
                    ?: defaults.livekitTokenApiUrl,
            livekitServerUrl =
                grokVoiceConfig.getString(key = "livekitServerUrl", default = defaults.livekitServerUrl) ?: defaults.livekitServerUrl,
            isConnectionChimeEnabled = featureFlags.isEnabled(BooleanFlagKey.ANDROID_VOICE_CONNECTION_SOUND_ENABLED),
            isHighlightEnabled = featureFlags.isEnabled(BooleanFlagKey.ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED),
            personalities =
                videoConfig.section("personalities").mapNotNull {
                    // A personality entry that is not a map, or has no String id, title or prompt,
                    // is dropped. The three flags fall back to false, so an entry holding only id,
                    // title and prompt yields enableSearch, mature and kids all false.
                    val map = it as? Map<*, *> ?: return@mapNotNull null
                    PersonalityConfig(
                        id = map["id"] as? String ?: return@mapNotNull null,
                        title = map["title"] as? String ?: return@mapNotNull null,
                        prompt = map["prompt"] as? String ?: return@mapNotNull null,
                        enableSearch = map["enableSearch"] as? Boolean ?: false,
                        mature = map["mature"] as? Boolean ?: false,
                        kids = map["kids"] as? Boolean ?: false,
                    )
                },
            pingLoggingTimeoutMs = grokVoiceConfig.getInt(key = "pingLoggingTimeoutMs", default = defaults.pingLoggingTimeoutMs),
            disconnectLoggingTimeoutMs = grokVoiceConfig.getInt(key = "disconnectLoggingTimeoutMs", default = defaults.disconnectLoggingTimeoutMs),
            voices =
                videoConfig.section("voices").mapNotNull { voice ->
                    (voice as? Map<*, *>)?.let {
                        // A missing field, or a present value of another type, drops the entry.
                        // A missing or mistyped flag defaults to false.
                        VoiceOption(
                            id = it["id"] as? String ?: return@mapNotNull null,
                            name = it["name"] as? String ?: return@mapNotNull null,
                            description = it["description"] as? String ?: return@mapNotNull null,
                            prompt = it["prompt"] as? String ?: return@mapNotNull null,
                            disablePersonalities = it["disablePersonalities"] as? Boolean ?: false,
                        )
                    }
                },
            defaultModelConfig =
                grokVoiceConfig.getString(
                    key = "defaultModelConfig",
                    default = defaults.defaultModelConfig,
                ) ?: defaults.defaultModelConfig,
        )
        // The filter keeps a logger when its level compares at or below LogLevel.Debug, so this
        // relies on the ordering of LogLevel.
        val debugLoggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
        // The message embeds the result's string form, so every field reaches those loggers, the
        // LiveKit URLs included.
        val message = "GrokConfig.getGrokVoiceConfig: $result"
        for (logger in debugLoggers) {
            logger.log(null, message, null)
        }
        return result
    }

    companion object
}
