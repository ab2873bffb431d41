package app.voice

import app.analytics.AnalyticsEvent
import app.callbacks.LoadOwner
import grok.analytics.Analytics

/** The voice session's camera controls: it logs their events and loads the camera through [loadOwner]. */
class VoiceSessionController(private val analytics: Analytics, val loadOwner: LoadOwner) {
    fun logEvent(event: AnalyticsEvent) = analytics.track(event)
}
