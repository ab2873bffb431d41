package analytics

import logging.LogLevel
import logging.LogRegistry
import android.content.Context
import app.dispatch.FunctionAdapterCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app's analytics: each event, with its properties, goes to the loggers that take Info, and its name to the
 * user-satisfaction score (FunctionAdapterCollector id 1), whose points are kept in the app's preferences.
 */
class GrokAnalytics(val scope: CoroutineScope, context: Context) {
    private val names = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val preferences = context.getSharedPreferences("user_satisfaction", Context.MODE_PRIVATE)

    val satisfactionPoints: Int get() = preferences.getInt("points", 0)

    init {
        scope.launch { names.collect(FunctionAdapterCollector(1, this@GrokAnalytics)) }
    }

    internal fun addSatisfactionPoints(delta: Int) {
        preferences.edit().putInt("points", satisfactionPoints + delta).apply()
    }

    fun track(event: GrokAnalyticsEvent, properties: Map<String, String>) {
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
            .forEach { it.log("GrokAnalytics", "${event.name.lowercase()} $properties", null) }
        names.tryEmit(event.name.lowercase())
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
    NETWORK_CONNECTION_CHANGED,
    NETWORK_QUALITY_CHANGED,
    CHAT_MESSAGE_COMPLETE,
    CHAT_MESSAGE_ERROR,
    CHAT_IMAGE_GENERATED,
    CHAT_REGENERATE_PRESSED,
    CHAT_REGENERATE_FAILED_MESSAGE_PRESSED,
    IMAGE_FEED_VIDEO_GENERATED,
    VOICE_MODE_USER_SPOKE,
    VOICE_MODE_ERROR,
}

/** The sign-in options that the build offers; the login screen takes them as they are. */
class GrokLoginOptions
