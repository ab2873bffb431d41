package grok.analytics

/** The boolean feature flags that the app reads. */
enum class BooleanFlagKey {
    CUSTOMER_SUPPORT_ENABLED,
    ANDROID_ENABLE_GROK_TASKS,
    ANDROID_VOICE_CONNECTION_SOUND_ENABLED,
    ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED,
    ANON_ATTACHMENT_MENU_ENABLED,
    ANDROID_CHAT_CUSTOMIZE_GROK_ENABLED,
    ANDROID_NETWORK_LOGGING_ENABLED,
    ANDROID_IMAGINE_TAB_ENABLED_ON_FREE,
    ANDROID_IMAGINE_VIDEO_ENABLED,
    ANDROID_IMAGE_TAB_HIGHLIGHT_ENABLED;

    /** The flag's name in the feature config. */
    val key: String get() = name.lowercase()
}
