package app.tracking

import app.eventlog.logEvent as trackEvent
import grok.analytics.Analytics

/** Tracks [event] with the parameters that have a value. */
fun Analytics.logEvent(event: Enum<*>, vararg params: Pair<String, Any?>) = trackEvent(event, *params)
