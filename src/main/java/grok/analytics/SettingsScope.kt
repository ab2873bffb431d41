package grok.analytics

/** The feature-config scopes that hold JSON settings, under their config keys. */
enum class SettingsScope(val key: String) {
    ANDROID_GROK_CUSTOMIZATION("android_grok_customization"),
}
