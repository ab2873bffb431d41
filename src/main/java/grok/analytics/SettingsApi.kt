package grok.analytics

/** The feature config: boolean flags and the JSON settings of each scope, for the current user. */
interface SettingsApi {
    suspend fun getBooleanValue(flagKey: BooleanFlagKey): Boolean

    suspend fun getStringValue(settingsScope: SettingsScope): SettingsResponse

    suspend fun isEnabled(flagKey: BooleanFlagKey): Boolean = getBooleanValue(flagKey)

    /** Returns once the config of the user last asked for has been fetched, so that the values read after it are that user's. */
    suspend fun awaitUser() = Unit
}
