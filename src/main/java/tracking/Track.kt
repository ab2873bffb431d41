package tracking

import analytics.GrokAnalytics
import analytics.GrokAnalyticsEvent

/** Tracks event with the properties that have a value. */
fun GrokAnalytics.track(event: GrokAnalyticsEvent, vararg properties: Pair<String, String?>) =
    track(event, properties.mapNotNull { (name, value) -> value?.let { name to it } }.toMap())

/** The events that the app tracks, under the name the chat screen uses. */
typealias AnalyticsEvent = GrokAnalyticsEvent

/** The feature flags, under the name the chat screen reads its settings by. */
typealias SettingsKey = grok.analytics.BooleanFlagKey
