/*
 * Robolectric tests that network connection and quality changes are written as analytics log lines
 * only once a signed-in user's feature flag turns network logging on. A logger registered before
 * each test copies every message tagged "GrokAnalytics" into a list. The tests drive the
 * connectivity callbacks through Robolectric's shadow ConnectivityManager. They idle the main
 * looper after each step so the app's posted work has run before the list is checked and cleared.
 */
package app.grok.feed

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import appcore.ServiceLocatorImpl
import featureconfig.FeatureConfigServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import logging.LogLevel
import logging.LogRegistry
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import user.UserData

@RunWith(RobolectricTestRunner::class)
class NetworkLogTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Thread-safe list, so the logger can append from whatever thread logs while the test thread
     * reads and clears it.
     */
    private val tracked = CopyOnWriteArrayList<String>()

    @Before
    fun recordAnalytics() {
        // The map key is "test", so each @Before replaces the previous test's logger instead of
        // adding a second one.
        LogRegistry.loggers["test"] = object : Logger {
            override val level = LogLevel.Debug
            override fun log(tag: String?, message: String, throwable: Throwable?) {
                // Only analytics messages are kept, and other tags are dropped, so the assertions
                // can compare the whole list.
                if (tag == "GrokAnalytics") tracked += message
            }
        }
    }

    /**
     * Runs every main-looper task due within the next 300 ms of simulated time, including delayed
     * posts, before the next step.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Read again on each call, so callbacks the app registers after startup are included.
     */
    private fun callbacks() =
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).networkCallbacks

    @Test
    fun withTheFlagOnEachChangeIsTrackedWithThePreviousAndTheNewValue() {
        // The app runs before anyone signs in: the log waits for the user's flag.
        Robolectric.buildActivity(GrokActivity::class.java).setup()
        // Nothing can be logged yet, because the user's flag has not been loaded.
        settle()
        // Serves a config with the logging flag on for user "dee", which the forced refresh below
        // loads.
        FeatureConfigServer.configs["dee"] = """{"android_network_logging_enabled": true}"""
        (app.serviceLocator as ServiceLocatorImpl).flagsConfig.forceUserRefresh(UserData("dee"))
        settle()
        // The first report of each value has no previous value, only the new one.
        assertEquals(
            listOf("network_connection_changed {new_state=CONNECTED}", "network_quality_changed {new_quality=UNKNOWN}"),
            tracked,
        )
        // Cleared between steps so each assertion sees only the events from its own step.
        tracked.clear()
        val network = ShadowNetwork.newInstance(7)
        callbacks().forEach { it.onLost(network) }
        settle()
        assertEquals(listOf("network_connection_changed {previous_state=CONNECTED, new_state=DISCONNECTED}"), tracked)
        tracked.clear()
        // Capabilities with 5000 kbps downstream count as connected again and are reported as GOOD
        // quality.
        val fast = NetworkCapabilities.Builder().setLinkDownstreamBandwidthKbps(5000).build()
        callbacks().forEach { it.onCapabilitiesChanged(network, fast) }
        settle()
        assertEquals(
            listOf(
                "network_connection_changed {previous_state=DISCONNECTED, new_state=CONNECTED}",
                "network_quality_changed {previous_quality=UNKNOWN, new_quality=GOOD}",
            ),
            tracked,
        )
    }

    @Test
    fun withTheFlagOffNothingIsTracked() {
        // No user flag is loaded here, so a lost network must leave the list empty.
        settle()
        callbacks().forEach { it.onLost(ShadowNetwork.newInstance(7)) }
        settle()
        assertEquals(emptyList<String>(), tracked)
    }
}
