/*
 * Tests for TypedHolder, which is built here from different arguments: nothing, an int paired with
 * a measurement context, trace, exception, layout or scroll handler, or an EditText alone. Each
 * test calls the methods that go with its argument. They cover the consent string format, handling
 * of deferred deep link responses, building a trace metric, sizing the memory cache, crash
 * reporting, layout bounds, scrolling and the EditText helper.
 */
package app.holder

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.firebase.perf.metrics.Timer
import com.google.firebase.perf.metrics.Trace
import grok.analytics.Analytics
import lru.LruStrongCache
import measurement.ConsentStatus
import measurement.ConsentType
import measurement.MeasurementContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import perf.TraceCounter
import session.SessionInfo
import textinput.EditTextWatcher
import textinput.WatchingEditableFactory
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun consentStateIsWrittenAndReadAsOneCodePerType() {
        // No arguments: the holder starts with every consent type unset.
        val holder = TypedHolder()
        holder.setConsentFromCode(ConsentType.AD_USER_DATA, -10)
        holder.setConsent(ConsentType.AD_PERSONALIZATION, ConsentStatus.TCF)
        val written = holder.toString()
        // The string is "1" followed by one code per type: ad user data first, then ad
        // personalization. Code -10 wrote MANIFEST here.
        assertEquals("1${ConsentStatus.MANIFEST.code}${ConsentStatus.TCF.code}", written)
        assertEquals(ConsentStatus.TCF, TypedHolder.fromString(written).getAdPersonalizationState())

        // the status codes: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION, any other UNSET
        val statuses = listOf(-30, -20, 0, -10, 30, 7).map {
            // The same holder is reused, so each code overwrites the previous status.
            holder.setConsentFromCode(ConsentType.AD_PERSONALIZATION, it)
            holder.getAdPersonalizationState()
        }
        assertEquals(
            listOf(ConsentStatus.TCF, ConsentStatus.API, ConsentStatus.API, ConsentStatus.MANIFEST,
                ConsentStatus.INITIALIZATION, ConsentStatus.UNSET),
            statuses,
        )
    }

    @Test
    fun shortUnprefixedOrUnknownConsentStringsReadAsUnset() {
        // '1' and one code is one character short of two types: it falls back instead of throwing
        for (value in listOf("1${ConsentStatus.TCF.code}", "", "0${ConsentStatus.TCF.code}${ConsentStatus.TCF.code}", "1xx")) {
            // Each case covers one way to fail: too short, empty, a prefix other than '1', or
            // unknown codes. Each reads as UNSET for both types and is written back as "1--".
            val holder = TypedHolder.fromString(value)
            assertEquals(value, ConsentStatus.UNSET, holder.getAdPersonalizationState())
            assertEquals("1--", holder.toString())
        }
    }

    @Test
    fun deferredDeepLinkIsLoggedSavedAndBroadcast() {
        val measurement = MeasurementContext(context)
        val body = """{"deeplink":"grok://home","gclid":"g1","gad_source":"5","timestamp":1.5}"""
        // A 200 response whose body carries a link, the click identifiers and a timestamp.
        TypedHolder(0, measurement).onDeferredDeepLinkResponse(200, null, body.toByteArray())

        // A handled link marks the deferred deep link as done.
        assertTrue(measurement.persistedConfig.deferredDeepLinkDone.value)
        val (origin, name, params) = measurement.eventLogger.events.single()
        assertEquals("auto" to "_cmp", origin to name)
        // gclid and gad_source are copied from the body, "_cis" is set to "ddp", and gbraid,
        // absent from the body, stays null.
        assertEquals(listOf("g1", "5", "ddp", null), listOf("gclid", "gad_source", "_cis", "gbraid").map(params::getString))
        val prefs = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
        assertEquals("grok://home", prefs.getString("deeplink", null))
        // The timestamp is stored as the raw bits of a double in a long, so 1.5 is read back with
        // fromBits.
        assertEquals(1.5, Double.fromBits(prefs.getLong("timestamp", 0)), 0.0)
        // Exactly one broadcast is sent, with the deep link action.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
        assertEquals(listOf("android.google.analytics.action.DEEPLINK_ACTION"), sent)
    }

    @Test
    fun failedEmptyOrUnusableDeepLinkResponsesAreLogged() {
        // A fresh MeasurementContext per response, so each call's logs and events stay separate.
        fun respond(status: Int, exception: IOException?, body: String?): MeasurementContext =
            MeasurementContext(context).also { TypedHolder(0, it).onDeferredDeepLinkResponse(status, exception, body?.toByteArray()) }

        // A 500 status, or a 200 status with an IOException: each logs one warning and leaves the
        // link not done.
        for (failed in listOf(respond(500, null, "{}"), respond(200, IOException("offline"), "{}"))) {
            assertFalse(failed.persistedConfig.deferredDeepLinkDone.value)
            assertTrue(failed.logger.warningLog.messages.single().startsWith("Network Request for Deferred Deep Link failed"))
        }
        // 204 with no body: the link is marked done and a verbose line is logged instead of a
        // warning.
        val empty = respond(204, null, null)
        assertTrue(empty.persistedConfig.deferredDeepLinkDone.value)
        assertEquals(listOf("Deferred Deep Link response empty."), empty.logger.verboseLog.messages)
        // A body without a deeplink field logs that the link is empty.
        assertEquals(listOf("Deferred Deep Link is empty."), respond(200, null, """{"gclid":"g"}""").logger.verboseLog.messages)
        // A body that is not JSON ends in one parse error, here with status 304.
        assertTrue(respond(304, null, "not json").logger.errorLog.messages.single().startsWith("Failed to parse"))
        // no activity handles the link: nothing is logged as an event or saved
        val unhandled = respond(200, null, """{"deeplink":"nohandler://x","gclid":"g"}""")
        assertTrue(unhandled.eventLogger.events.isEmpty())
        // Without a handler the link fails validation, which is logged as one warning.
        assertTrue(unhandled.logger.warningLog.messages.single().startsWith("Deferred Deep Link validation failed"))
    }

    @Test
    fun traceMetricCarriesCountersSubtracesAttributesAndSessions() {
        // The trace runs from 1000 to 4000, so its duration is 3000; the subtrace runs from 2000
        // to 2500, so its duration is 500.
        val trace = Trace("load", Timer(1_000), Timer(4_000))
        trace.z0["hits"] = TraceCounter("hits").apply { count.set(3) }
        trace.C0 += Trace("parse", Timer(2_000), Timer(2_500))
        trace.attributes["screen"] = "chat"
        trace.B0 += listOf(SessionInfo("s1"), null)

        val metric = TypedHolder(14, trace).buildTraceMetric()
        assertEquals(listOf("load", 1_000L, 3_000L), listOf(metric.name, metric.startTime, metric.duration))
        // The counter's count of 3 comes out as the long value 3.
        assertEquals(mapOf("hits" to 3L), metric.counters)
        assertEquals(listOf("parse" to 500L), metric.subtraces.map { it.name to it.duration })
        assertEquals(mapOf("screen" to "chat"), metric.mutableCustomAttributesMap)
        assertEquals(listOf("s1"), metric.perfSessions.map { it.sessionId })
    }

    @Test
    fun memoryCacheTakesItsShareOfTheAppMemory() {
        val megabyte = 1024L * 1024
        val memoryClass = context.getSystemService(ActivityManager::class.java)!!.memoryClass
        val holder = TypedHolder(0)
        TypedHolder.setupMemoryCache(holder, context)
        val cache = holder.createCache()
        // The strong cache gets 0.2 of the memory class in bytes. With a memory class of 64, that
        // is 0.2 × 64 × 1,048,576 = 13,421,772 bytes.
        assertEquals((0.2 * memoryClass * megabyte).toLong(), (cache.strong as LruStrongCache).maxSize)
        cache["key"] = "image"
        assertEquals("image", cache["key"])

        // A low-RAM device gets a 0.15 share after setup is run again.
        shadowOf(context.getSystemService(ActivityManager::class.java)!!).setIsLowRamDevice(true)
        TypedHolder.setupMemoryCache(holder, context)
        assertEquals((0.15 * memoryClass * megabyte).toLong(), holder.createCache().strong.maxSize)
        // createCache needs setupMemoryCache first, or it fails with this message.
        val unset = runCatching { TypedHolder(0).createCache() }.exceptionOrNull()
        assertEquals("maxSizeBytesFactory == null", unset?.message)
    }

    @Test
    fun crashIsReportedOnlyToAnEnabledTracker() {
        val analytics = Analytics()
        // The crash reason is the exception's class name and message joined by a colon.
        TypedHolder(0, IllegalStateException("boom")).reportCrash(analytics)
        assertEquals(
            listOf("\$ae_crashed" to mapOf("\$ae_crashed_reason" to "java.lang.IllegalStateException: boom")),
            analytics.recorded,
        )
        analytics.enabled = false
        // A disabled tracker records nothing, so the count stays at 1.
        TypedHolder(0, IllegalStateException("again")).reportCrash(analytics)
        assertEquals(1, analytics.recorded.size)
    }

    @Test
    fun layoutBoundsScrollAndEditTextHelpers() {
        val child = View(context).apply {
            // The decorated bottom of 112 and top of 38 match the child's bottom 100 and top 50,
            // each widened by its 8-pixel decor inset and 4-pixel margin.
            layoutParams = ChildLayoutParams(10, 10).apply { topMargin = 4; bottomMargin = 4; decorInsets.set(0, 8, 0, 8) }
            top = 50
            bottom = 100
        }
        val layout = object : ChildLayout() {
            // Only position 0 gives the child; any other position gives null.
            override fun getChildAt(position: Int) = child.takeIf { position == 0 }
        }.apply { childCount = 1; topPadding = 16; bottomPadding = 16; layoutHeight = 800 }
        val bounds = TypedHolder(0, layout)
        assertEquals(listOf(112, 38, 784, 1), listOf(bounds.getDecoratedBottom(child), bounds.getDecoratedTop(child), bounds.getLayoutSpace(), bounds.getChildCount()))
        assertSame(child, bounds.getChildAt(0))
        // The scroll handler halves its input, so scrolling by 4 gives 2.
        assertEquals(2f, TypedHolder(0, scroll.ScrollHandler { it / 2 }).scrollBy(4f))

        val editText = EditText(context)
        val helper = TypedHolder(editText).payload as com.google.protobuf.o_2
        // Text set after wrapping must be counted as a change, and a shared editable factory must
        // exist.
        editText.setText("hi")
        assertSame(editText, helper.x)
        assertTrue((helper.Y as EditTextWatcher).changes > 0)
        assertTrue(WatchingEditableFactory.instance != null)
    }
}
