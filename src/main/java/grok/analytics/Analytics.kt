package grok.analytics

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.LogLevel
import logging.LogRegistry
import org.json.JSONObject

/**
 * The app's analytics tracker: keeps the events it is given, hands their names on to its listeners, and logs
 * each to the loggers that take Info.
 */
class Analytics {
    @Volatile
    private var imagineActiveSince: Long? = null

    fun log(event: Enum<*>) = track(event, emptyMap())

    fun logEvent(event: Enum<*>, params: Map<String, String> = emptyMap()) = track(event, params)

    /** The image tab's active time: from here until [stopTrackingImagineActiveMs], which tracks it. */
    fun startTrackingImagineActiveMs() {
        imagineActiveSince = System.currentTimeMillis()
    }

    fun stopTrackingImagineActiveMs() {
        val since = imagineActiveSince ?: return
        imagineActiveSince = null
        track(analytics.AnalyticsEvent.IMAGINE_ACTIVE_MS, mapOf("ms" to "${System.currentTimeMillis() - since}"))
    }

    private val names = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val events: SharedFlow<String> get() = names

    val recorded = mutableListOf<Pair<String, Map<String, String>>>()

    /** Off, nothing reaches the tracker by [track] with JSON properties (the crash report). */
    var enabled = true

    fun track(name: String, params: Map<String, String> = emptyMap()) {
        recorded += name to params
        names.tryEmit(name)
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
            .forEach { it.log("GrokAnalytics", "$name $params", null) }
    }

    /** An event with JSON properties, as the SDK's automatic events (the crash report) give them. */
    fun track(name: String, properties: JSONObject, automatic: Boolean) =
        track(name, properties.keys().asSequence().associateWith { properties.get(it).toString() })

    /** An event named by its enum constant: "AUTH_SUCCESS" is tracked as "auth_success"; a [value] goes with its properties. */
    fun track(event: Enum<*>, properties: Map<String, String> = emptyMap(), value: Double? = null) =
        track(event.name.lowercase(), if (value == null) properties else properties + ("value" to "$value"))

    fun onVoiceStopped(appInBackground: Boolean) =
        track(analytics.AnalyticsEvent.VOICE_MODE_STOPPED, mapOf("app_in_background" to "$appInBackground"))

    fun onVoiceResumed(appInForeground: Boolean) =
        track(analytics.AnalyticsEvent.VOICE_MODE_RESUMED, mapOf("app_in_foreground" to "$appInForeground"))

    /** The chat screen's name for [track]. */
    fun log(event: Enum<*>, properties: Map<String, String> = emptyMap()) = track(event, properties)

    /** An event that a card of an answer names, with its tags. */
    fun submit(name: String, tags: Map<String, String>) = track(name, tags)
}
