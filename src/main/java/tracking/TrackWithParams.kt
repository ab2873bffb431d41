package tracking

import grok.analytics.Analytics

/** Tracks [event] with [params]. */
fun Analytics.trackWithParams(event: Enum<*>, vararg params: Pair<String, String>) = track(event, params.toMap())
