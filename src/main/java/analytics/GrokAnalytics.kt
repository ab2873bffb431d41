package analytics

import logging.LogLevel
import logging.LogRegistry

/** The app's analytics: each event, with its properties, goes to the loggers that take Info. */
class GrokAnalytics {
    fun track(event: GrokAnalyticsEvent, properties: Map<String, String> = emptyMap(), value: Double? = null) {
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
            .forEach { it.log("GrokAnalytics", "${event.name.lowercase()} $properties${value?.let { " $it" } ?: ""}", null) }
    }

    fun onVoiceStopped(appInBackground: Boolean) = track(GrokAnalyticsEvent.VOICE_MODE_STOPPED, mapOf("app_in_background" to "$appInBackground"))

    fun onVoiceResumed(appInForeground: Boolean) = track(GrokAnalyticsEvent.VOICE_MODE_RESUMED, mapOf("app_in_foreground" to "$appInForeground"))
}

enum class GrokAnalyticsEvent {
    AUTH_LOGIN_SHOWN,
    AUTH_LOGIN_TAPPED,
    AUTH_SKIP_TAPPED,
    AUTH_SUCCESS,
    AUTH_EXISTING_LOGIN_METHODS_SHOWN,
    AUTH_EXISTING_LOGIN_METHODS_TAPPED,
    AUTH_EXISTING_LOGIN_METHODS_CREATE_NEW_ACCOUNT_TAPPED,
    AUTH_EXISTING_LOGIN_METHODS_DISMISSED,
    SUBSCRIBE_VIEWED,
    NETWORK_CONNECTION_CHANGED,
    NETWORK_QUALITY_CHANGED,
    UA_VOICE_MS,
    VOICE_MODE_STOPPED,
    VOICE_MODE_RESUMED,
    VOICE_MODE_DEAFENED,
    VOICE_MODE_MUTED,
    VOICE_MODE_STARTED_WITH_TOKEN,
    VOICE_MODE_CONNECTED,
    VOICE_MODE_DISCONNECTED,
    VOICE_MODE_CHANGED_SETTING,
    VOICE_MODE_CONNECT_ERROR,
    VOICE_MODE_ERROR,
    VOICE_MODE_CAMERA_ENABLED,
    VOICE_MODE_CAMERA_FLIPPED,
}

/** The sign-in options that the build offers; the login screen takes them as they are. */
class GrokLoginOptions
