package app.eventlog

import grok.analytics.Analytics

/** Tracks [event] with the parameters that have a value. */
fun Analytics.logEvent(event: Enum<*>, vararg params: Pair<String, Any?>) =
    track(event, params.mapNotNull { (name, value) -> value?.let { name to it.toString() } }.toMap())
