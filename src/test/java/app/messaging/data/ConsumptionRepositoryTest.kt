/*
 * Tests the consumption repository taken from the application's ServiceLocatorImpl. A JSON payload
 * stored in ClientRegistry.payloads under the app's package name is decoded by the first read, and
 * every later read gives null. A read marks the store as consumed even when there was no payload.
 * A store file that cannot be parsed counts as not consumed.
 */
package app.messaging.data

import ai.x.grok.GrokApplication
import appcore.ServiceLocatorImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.ClientRegistry

@RunWith(RobolectricTestRunner::class)
class ConsumptionRepositoryTest {
    /**
     * Getters, so the application and the repository are looked up anew at each use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val repository get() = (app.serviceLocator as ServiceLocatorImpl).consumptionRepository

    @Test
    fun theFirstCallerGetsTheDecodedPayloadAndLaterCallersNull() = runBlocking {
        ClientRegistry.payloads[app.packageName] = """{"campaign": "spring", "count": 2}"""
        // The JSON number 2 decodes as the Long 2L.
        assertEquals(mapOf("campaign" to "spring", "count" to 2L), repository.readConsumedMap())
        assertNull(repository.readConsumedMap())
    }

    @Test
    fun aNullPayloadIsMarkedConsumedToo() = runBlocking {
        ClientRegistry.payloads.remove(app.packageName)
        // With no payload, the read still marks consumption, so a payload added afterwards is
        // never returned.
        assertNull(repository.readConsumedMap())
        assertTrue(repository.checkConsumed())
        ClientRegistry.payloads[app.packageName] = """{"campaign": "late"}"""
        assertNull(repository.readConsumedMap())
    }

    @Test
    fun aCorruptStoreReadsAsNotConsumed() = runBlocking {
        File(app.filesDir, "datastore").mkdirs()
        // Garbage is written to the file the preferences store reads. checkConsumed then reports
        // false instead of throwing, and the next read returns the payload and records
        // consumption.
        File(app.filesDir, "datastore/consumption.preferences_pb").writeText("\u0000garbage")
        ClientRegistry.payloads[app.packageName] = """{"campaign": "spring"}"""
        assertFalse(repository.checkConsumed())
        assertEquals(mapOf("campaign" to "spring"), repository.readConsumedMap())
        assertTrue(repository.checkConsumed())
    }
}
