package analytics

/** The analytics tracker under the name the sign-in screen uses. */
typealias GrokAnalytics = grok.analytics.Analytics

/** The events that the app tracks, under the name most screens use. */
typealias AnalyticsEvent = GrokAnalyticsEvent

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
