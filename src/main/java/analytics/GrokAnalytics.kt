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
    HOME_PROMPT_SUGGESTION_CLICKED,
    CHAT_PHOTOS_OPENED,
    CHAT_CITATION_CLICKED,
    CHAT_MODEL_STEERING_SELECTED,
    CHAT_COPY_PRESSED,
    CHAT_SHARE_PRESSED,
    CHAT_REGENERATE_PRESSED,
    CHAT_POSITIVE_FEEDBACK_PRESSED,
    CHAT_NEGATIVE_FEEDBACK_PRESSED,
    CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
    CHAT_NEGATIVE_FEEDBACK_ACTION,
}

/** The sign-in options that the build offers; the login screen takes them as they are. */
class GrokLoginOptions
