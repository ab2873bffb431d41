package analytics

import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import grok.analytics.SettingsScope
import tracking.track as trackEvent

/** A config section by the name the conversation screen reads it under. */
typealias ConfigKey = SettingsScope

/** The feature config as the chat screens read it: its flags, and whole config sections by key. */
class FlagsConfig(private val settings: SettingsApi) : SettingsApi by settings {
    suspend fun getBoolean(key: BooleanFlagKey): Boolean = getBooleanValue(key)

    /** The section under [key] as a map of its values (empty when the config has none). */
    suspend fun getConfig(key: ConfigKey): ConfigValue = ConfigValue(getStringValue(key).values)
}

class ConfigValue(val value: Any?)

/** Tracks event with the properties that have a value. */
fun GrokAnalytics.track(event: GrokAnalyticsEvent, vararg properties: Pair<String, String?>) =
    trackEvent(event, *properties)
