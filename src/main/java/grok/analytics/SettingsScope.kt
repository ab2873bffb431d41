package grok.analytics

/** The config sections (JSON objects) that the app reads. */
enum class SettingsScope {
    ANDROID_VOICE_CONFIG,
    VIDEO_MODE_CONFIG,
    ANDROID_VOICE_CAMERA_CONFIG,
    ANDROID_GROK_CUSTOMIZATION,
    ANDROID_SUPERGROK_OFFER,
    SHORT_ID_TO_MODEL_ID_MAP;

    val key: String get() = name.lowercase()
}

/** An int value of the feature config, under [value]. */
class IntFlagKey(val value: String)
