/*
 * Serves feature flag and settings values for the current user and keeps that user in step with
 * the flags config. When it is created, it watches flagsConfig for forceUserRefresh changes and
 * passes each new user to updateUser, which hands it to configUpdater. The get methods ask
 * configUpdater for the current user id and read from the config store. When there is no id, they
 * return defaults without reading the store.
 */
package datagateway

import Ze.D_2
import com.google.android.gms.internal.measurement.j2_2
import com.google.firebase.messaging.q_2
import credentials.FlagsConfig
import grok.analytics.BooleanFlagKey
import grok.analytics.IntFlagKey
import grok.analytics.SettingsApi
import grok.analytics.SettingsResponse
import grok.analytics.SettingsScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.LogLevel
import logging.LogRegistry
import user.UserData

class DataGatewayServiceImpl(
    private val configStore: DataGatewayConfigStore,
    val networkImpl: DataGatewayNetworkImpl,
    private val flagsConfig: FlagsConfig,
    private val scope: CoroutineScope,
) : SettingsApi {
    companion object

    /**
     * Property initializers run before the init block, so configUpdater already exists when the
     * flag watch starts.
     */
    private val configUpdater =
        q_2().apply {
            y0 = this@DataGatewayServiceImpl
            x = Sf.d_2.a()
            Y = Mf.B_2.c(false)
        }

    init {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("DataGatewayServiceImpl", "DataGatewayServiceImpl init", null) }
        // Only non-null forceUserRefresh values that differ from the one before get through, and
        // the lambda passes the user from each one to updateUser.
        j2_2.t(
            flagsConfig.flags
                .map { it.forceUserRefresh }
                .filterNotNull()
                .distinctUntilChanged()
                .map { it.userData },
            scope,
        ) { updateUser(it) }
    }

    suspend fun updateUser(userData: UserData) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("DataGatewayServiceImpl", "Update user starts. User: $userData", null) }
        configUpdater.n(userData)
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("DataGatewayServiceImpl", "Update user ends. User: $userData", null) }
    }

    override suspend fun awaitUser() {
        // Suspends until fetched gives a non-null value equal to the current forceUserRefresh
        // user. The flags value is read again on each emission, and while forceUserRefresh is null
        // it keeps waiting.
        configUpdater.fetched.first { it != null && it == flagsConfig.flags.value.forceUserRefresh?.userData }
    }

    override suspend fun getBooleanValue(flagKey: BooleanFlagKey): Boolean {
        // With no user id, this returns false, getStringValue returns SettingsResponse(D_2.x) and
        // getIntValue returns the caller's default.
        val userId = configUpdater.f() ?: return false
        return configStore.getBoolean(userId, flagKey.key)
    }

    override suspend fun getStringValue(settingsScope: SettingsScope): SettingsResponse {
        val userId = configUpdater.f() ?: return SettingsResponse(D_2.x)
        return configStore.getString(userId, settingsScope.key)
    }

    suspend fun getIntValue(flagKey: IntFlagKey, defaultValue: Int): Int {
        val userId = configUpdater.f() ?: return defaultValue
        return configStore.getInt(userId, flagKey.value, defaultValue)
    }
}
