package analytics

import logging.LogLevel
import logging.LogRegistry

/** The app's analytics: each event, with its properties, goes to the loggers that take Info. */
class GrokAnalytics {
    fun track(event: GrokAnalyticsEvent, properties: Map<String, String>) {
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
            .forEach { it.log("GrokAnalytics", "${event.name.lowercase()} $properties", null) }
    }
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
}

/** The sign-in options that the build offers; the login screen takes them as they are. */
class GrokLoginOptions
