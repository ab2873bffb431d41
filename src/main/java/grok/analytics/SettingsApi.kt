package grok.analytics

/** The feature config as the features read it. */
interface SettingsApi {
    suspend fun isEnabled(flagKey: BooleanFlagKey): Boolean
}
