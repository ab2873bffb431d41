/*
 * Fetches a user's feature config over the network and saves it in the config store.
 * fetchFeatureConfig reads the app version from a shared package-info cache and builds one
 * request. It then calls requestFeatureConfig, retrying while the result is a failure. On success
 * it logs at Debug and stores the config under the user's id; on failure it logs at Error.
 * requestFeatureConfig puts the request into the user data holder before each fetch.
 */
package datagateway

import android.content.Context
import android.content.pm.PackageManager
import appinfo.PackageInfoCache
import backoff.ElapsedClock
import com.google.android.gms.internal.measurement.N1_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import logging.LogFailure
import logging.LogLevel
import logging.LogRegistry
import user.AppVersionInfo
import user.FeatureConfigRequest
import user.UserData

class DataGatewayNetworkImpl(
    private val configStore: DataGatewayConfigStore,
    private val networkFetcher: NetworkFetcher,
    private val userDataHolder: UserDataHolder,
    private val context: Context,
) {
    companion object {}

    suspend fun fetchFeatureConfig(userData: UserData) {
        // The package info is looked up once and then kept in a process-wide cache.
        val packageInfo =
            synchronized(PackageInfoCache::class.java) {
                // The null check runs inside the lock, so two callers cannot both do the lookup.
                // If the package is not found, the cache stays null, the lookup is tried again on
                // the next call, and appVersion is null.
                if (PackageInfoCache.packageInfo == null) {
                    try {
                        PackageInfoCache.packageInfo =
                            context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
                PackageInfoCache.packageInfo
            }
        val appVersion = packageInfo?.versionName
        val userId = userData.userId
        val clock = ElapsedClock()

        val request = FeatureConfigRequest(userData, AppVersionInfo(appVersion))
        var result = requestFeatureConfig(request)
        var attempt = 0
        // Up to two retries, each one after the delay given by the clock.
        while (result.isFailure && attempt < 2) {
            val elapsedTime = clock.elapsedMillis()
            delay(elapsedTime)
            attempt += 1
            result = requestFeatureConfig(request)
        }

        // Only a successful fetch writes to the store; a failure leaves any stored config for this
        // user as it was.
        if (result.isSuccess) {
            val config = result.getOrThrow()
            // Each registered logger whose minLevel is at or below Debug gets the message; the
            // others are skipped.
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach {
                    it.debug(
                        "DataGatewayNetworkImpl",
                        "Successfully fetched feature config from network for $userId",
                        null,
                    )
                }
            configStore.store(userId, config)
        } else {
            // A failed Result always holds an exception, so exceptionOrNull is not null here.
            val e = result.exceptionOrNull()!!
            val message = "Failed to fetch feature config from network for $userId"
            val failure = LogFailure(LogRegistry.format("DataGatewayNetworkImpl", message), e)
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error("DataGatewayNetworkImpl", failure, message) }
        }
    }

    private suspend fun requestFeatureConfig(req: FeatureConfigRequest): Result<String> {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach {
                it.debug("DataGatewayNetworkImpl", "Fetching config for user: ${req.userData.userId}", null)
            }

        // fetch takes no arguments, so the request is set on the holder before the fetch; anything
        // that reads the holder during this call sees this request.
        userDataHolder.userData = req
        // map changes only a success value, using i() to get the String; a failure is passed
        // through unchanged to the retry loop.
        return N1_2.C(EmptyCoroutineContext) { networkFetcher.fetch() }.map { it.i() }
    }
}
