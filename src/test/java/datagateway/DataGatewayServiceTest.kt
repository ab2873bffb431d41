/*
 * Robolectric tests for the data gateway service, which answers flag and settings reads from the
 * feature config fetched for the current user. Each test puts a JSON document into
 * FeatureConfigServer.configs under a user id, then calls refresh. Refresh forces the flags config
 * to refetch for that user and drains the main looper, so the fetch has finished before the reads.
 * All services come from the application's service locator, so the tests use the same instances
 * the app does. A logger registered before each test records messages so that fetch attempts and
 * failures can be counted.
 */
package datagateway

import ai.x.grok.GrokApplication
import android.os.Looper
import appcore.ServiceLocatorImpl
import featureconfig.FeatureConfigServer
import grok.analytics.BooleanFlagKey
import grok.analytics.IntFlagKey
import grok.analytics.SettingsResponse
import grok.analytics.SettingsScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import logging.LogLevel
import logging.LogRegistry
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.AppVersionInfo
import user.FeatureConfigRequest
import user.UserData

@RunWith(RobolectricTestRunner::class)
class DataGatewayServiceTest {
    /**
     * A getter rather than a stored value, so each access goes through the application Robolectric
     * created for the running test.
     */
    private val locator get() = (RuntimeEnvironment.getApplication() as GrokApplication).serviceLocator as ServiceLocatorImpl
    /**
     * Copy-on-write, so appends from other threads cannot break the test's iteration in count and
     * contains.
     */
    private val logged = CopyOnWriteArrayList<String>()

    @Before
    fun recordLogs() {
        // Stored under the key "test", so each test's registration replaces the previous one
        // instead of adding another logger.
        LogRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Debug
            override fun log(tag: String?, message: String, throwable: Throwable?) {
                logged += message
            }
        }
    }

    private fun refresh(userId: String) {
        locator.flagsConfig.forceUserRefresh(UserData(userId))
        // Runs every task queued on the main looper, so work posted by the refresh completes
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fetchesTheUsersConfigAndReadsItsValuesAgainAfterAForcedRefresh() {
        FeatureConfigServer.configs["ann"] =
            """{"android_enable_grok_tasks": true, "max_items": 7, "android_voice_config": {"enabled": true}}"""
        refresh("ann")
        // The request carries the user and the app version "1.0", which shows the refresh was sent
        // for this user.
        assertEquals(FeatureConfigRequest(UserData("ann"), AppVersionInfo("1.0")), FeatureConfigServer.lastRequest)
        val service = locator.dataGatewayService
        runBlocking {
            assertTrue(service.getBooleanValue(BooleanFlagKey.ANDROID_ENABLE_GROK_TASKS))
            // Absent from the document, so the read falls back to false.
            assertFalse(service.getBooleanValue(BooleanFlagKey.ANDROID_NETWORK_LOGGING_ENABLED))
            assertEquals(7, service.getIntValue(IntFlagKey("max_items"), 3))
            // The key is missing, so the given default 3 comes back, while max_items above returns
            // the stored 7 instead of 3.
            assertEquals(3, service.getIntValue(IntFlagKey("min_items"), 3))
            // A nested JSON object comes back as a SettingsResponse map.
            assertEquals(SettingsResponse(mapOf("enabled" to true)), service.getStringValue(SettingsScope.ANDROID_VOICE_CONFIG))
        }

        // The new document drops every other key, and after the refresh max_items reads 9, so the
        // earlier value 7 is not kept.
        FeatureConfigServer.configs["ann"] = """{"max_items": 9}"""
        refresh("ann")
        runBlocking { assertEquals(9, service.getIntValue(IntFlagKey("max_items"), 3)) }
    }

    @Test
    fun withNoUserEveryValueIsItsFallback() = runBlocking {
        val service = locator.dataGatewayService
        assertFalse(service.getBooleanValue(BooleanFlagKey.ANDROID_ENABLE_GROK_TASKS))
        assertEquals(5, service.getIntValue(IntFlagKey("max_items"), 5))
        assertEquals(SettingsResponse(emptyMap()), service.getStringValue(SettingsScope.ANDROID_VOICE_CONFIG))
    }

    @Test
    fun aFailedFetchIsTriedThreeTimesLoggedAndKeepsTheStoredConfig() {
        FeatureConfigServer.configs["bob"] = """{"max_items": 4}"""
        refresh("bob")
        // Without an entry for this user, the next fetch fails.
        FeatureConfigServer.configs.remove("bob")
        // Clearing the log leaves only the messages from the second refresh to count.
        logged.clear()
        refresh("bob")
        // Three "Fetching" lines mean three attempts for the one refresh.
        assertEquals(3, logged.count { it == "Fetching config for user: bob" })
        assertTrue(logged.contains("Failed to fetch feature config from network for bob"))
        // The value 4 from the first, successful fetch is still served after the failure.
        runBlocking { assertEquals(4, locator.dataGatewayService.getIntValue(IntFlagKey("max_items"), 0)) }
    }

    @Test
    fun theTasksFlagIsReadOnceAndKept() {
        FeatureConfigServer.configs["cy"] = """{"android_enable_grok_tasks": true}"""
        refresh("cy")
        val cache = locator.grokTasksFlagCache
        runBlocking { assertTrue(cache.isGrokTasksEnabled()) }
        FeatureConfigServer.configs["cy"] = """{"android_enable_grok_tasks": false}"""
        refresh("cy")
        runBlocking {
            // The service sees the new false value, but the cache still answers true from its
            // first read.
            assertFalse(locator.dataGatewayService.isEnabled(BooleanFlagKey.ANDROID_ENABLE_GROK_TASKS))
            assertTrue(cache.isGrokTasksEnabled())
        }
    }
}
