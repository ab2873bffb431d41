package grok.analytics

import analytics.GrokAnalyticsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's analytics tracker: keeps the events it is given, and hands their names on to its listeners. */
class Analytics {
    private val names = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val events: SharedFlow<String> get() = names

    val recorded = mutableListOf<Pair<String, Map<String, String>>>()

    fun track(name: String, params: Map<String, String> = emptyMap()) {
        recorded += name to params
        names.tryEmit(name)
    }

    fun track(event: GrokAnalyticsEvent, properties: Map<String, String>) = track(event.name.lowercase(), properties)
}
