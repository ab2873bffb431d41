/*
 * Checks AppUtils helpers under Robolectric: UTF-8 truncation, PCR reading from transport packets,
 * cue emission, state-keeper bundling, work-error parsing, shared executors, colour-state-list
 * caching, cursor anchor info and span-aware text bounds. It then checks the composable widgets.
 * Widget tests build an offscreen scene that provides the application as LocalContext. They render
 * frames, then read pixels or visible texts, or click by text or position. The callbacks passed in
 * record what the widget did, and the assertions compare against those records.
 */
package app.size

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appcore.ServiceLocatorImpl
import appstate.ChatState
import com.arkivanov.essenty.statekeeper.SerializableContainer
import cues.CueTimeline
import cues.CuesWithTiming
import cues.OutputOptions
import editor.ImageEditorComponent
import geometry.Bounds
import images.ImageItem
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.builtins.serializer
import media.ByteReader
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ColorStateListCache
import resources.ColorStateListKey
import runtime.ComposerImpl
import testing.click
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import text.LayoutResult
import textinput.TextFieldState
import upgrade.UpgradeState
import video.VideoGenerationErrorType
import work.WorkData
import work.WorkStatus

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * One application instance, used by the resource lookups and provided as LocalContext to every
     * scene.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aStringIsCutToTheLongestPrefixThatFitsItsUtf8Budget() {
        assertEquals("hello", AppUtils.truncateToByteLength(5, "hello"))
        // Budgets count UTF-8 bytes, and é takes two. With 2 bytes, "aé" (3 bytes) keeps only "a".
        // With 3 bytes, "héllo" keeps h plus é exactly. A zero budget gives an empty string rather
        // than part of a character.
        assertEquals("a", AppUtils.truncateToByteLength(2, "aé"))
        assertEquals("hé", AppUtils.truncateToByteLength(3, "héllo"))
        assertEquals("", AppUtils.truncateToByteLength(0, "é"))
    }

    @Test
    fun thePcrIsReadFromAPacketOfTheGivenPidOnly() {
        // sync byte, PID 0x100, adaptation field only; field length 7, PCR flag, PCR base 3
        val packet = byteArrayOf(0x47, 0x41, 0x00, 0x20, 7, 0x10, 0, 0, 0, 1, 0x80.toByte(), 0)
        // Reading at offset 0 with the packet's own PID returns the PCR base held in its
        // adaptation field.
        assertEquals(3L, AppUtils.readPcrTimestamp(ByteReader(packet), 0, 0x100))
        // The value the test calls unset comes back both for a different PID and for the flagged
        // packet.
        val unset = -9223372036854775807L
        assertEquals(unset, AppUtils.readPcrTimestamp(ByteReader(packet), 0, 0x101))
        // Only the top bit of the second byte changes, so the PID stays 0x100 and the unset result
        // comes from that bit alone.
        val withError = packet.copyOf().also { it[1] = 0xC1.toByte() }
        assertEquals(unset, AppUtils.readPcrTimestamp(ByteReader(withError), 0, 0x100))
    }

    @Test
    fun cuesFromAStartInsideACueComeFirstThenTheRestThenTheCueHead() {
        // Cue a covers 0 to 5000 and b covers 5000 to 9000. Starting at 2000 with the option true
        // yields a's tail (2000, length 3000), then b (5000, length 4000), then a's head before
        // the start (0, length 2000).
        val timeline = CueTimeline(listOf(CueTimeline.Cue("a", 0, 5000), CueTimeline.Cue("b", 5000, 9000)))
        val out = mutableListOf<CuesWithTiming>()
        AppUtils.emitCues(timeline, OutputOptions(2000, true), { out += it })
        assertEquals(
            listOf(Triple(2000L, 3000L, listOf("a")), Triple(5000L, 4000L, listOf("b")), Triple(0L, 2000L, listOf("a"))),
            out.map { Triple(it.startTimeUs, it.durationUs, it.cues) },
        )
        out.clear()
        // With the option false and a start exactly on b's boundary, only b comes out and nothing
        // before the start follows.
        AppUtils.emitCues(timeline, OutputOptions(5000, false), { out += it })
        assertEquals(listOf(5000L to listOf("b")), out.map { it.startTimeUs to it.cues })
    }

    @Test
    fun stateKeeperStateIsRestoredLiveOrFromItsParcel() {
        val state = Y8.l_2(SerializableContainer("saved", String.serializer()))
        val bundle = Bundle()
        AppUtils.saveStateKeeperState(bundle, state)
        // Restoring from the same bundle, never parcelled, returns the very instance that was
        // saved.
        assertSame(state, AppUtils.restoreStateKeeperState(bundle))

        // Writing the bundle into a Parcel and reading it back makes the restore go through the
        // parcelled form.
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        parcel.setDataPosition(0)
        val read = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        val restored = AppUtils.restoreStateKeeperState(read)!!
        // After the parcel round trip a different object comes back, but consuming it still yields
        // the saved string.
        assertNotSame(state, restored)
        assertEquals("saved", restored.consume(String.serializer()))
        // A bundle with nothing saved restores to null.
        assertNull(AppUtils.restoreStateKeeperState(Bundle()))
    }

    @Test
    fun aFinishedVideoJobMapsToItsError() {
        // Builds a finished job tagged video whose output data holds the given key/value pairs.
        fun job(vararg output: Pair<String, Any?>) = WorkStatus(UUID.randomUUID(), setOf("video"), WorkData(mapOf(*output)))
        val moderated = AppUtils.parseWorkError(job("error" to "MODERATED", "error_message" to "not allowed"))
        assertEquals(VideoGenerationErrorType.MODERATED, moderated.type)
        assertEquals("not allowed", moderated.message)
        // The error string must match exactly: a lower-case "moderated" and a job with no error at
        // all both fall back to OTHER.
        assertEquals(VideoGenerationErrorType.OTHER, AppUtils.parseWorkError(job("error" to "moderated")).type)
        assertEquals(VideoGenerationErrorType.OTHER, AppUtils.parseWorkError(job()).type)
    }

    @Test
    fun theSharedExecutorsAreMadeOnceAndRunTheirTasks() {
        // Each getter returns the same executor on every call.
        assertSame(AppUtils.getBackgroundExecutor(), AppUtils.getBackgroundExecutor())
        assertSame(AppUtils.getIoExecutor(), AppUtils.getIoExecutor())
        assertSame(AppUtils.getDefaultExecutor(), AppUtils.getDefaultExecutor())
        // The latch needs one countdown from each of the three executors within five seconds.
        val ran = CountDownLatch(3)
        for (executor in listOf(AppUtils.getBackgroundExecutor(), AppUtils.getIoExecutor(), AppUtils.getDefaultExecutor())) {
            executor.execute { ran.countDown() }
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        var onMain: Thread? = null
        AppUtils.getMainHandlerInstance().execute { onMain = Thread.currentThread() }
        // Work posted to Robolectric's main looper runs only when the looper is idled, so it is
        // idled before checking which thread ran the task.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, onMain)
    }

    @Test
    fun aColorStateListIsInflatedOnceAndPlainColorsAreNotCached() {
        // A framework selector colour, so it inflates to a stateful list.
        val selector = android.R.color.primary_text_dark
        val first = AppUtils.getColorStateList(app, selector)!!
        // A second lookup of the same selector returns the cached instance.
        assertSame(first, AppUtils.getColorStateList(app, selector))
        assertTrue(first.isStateful)
        val black: ColorStateList = AppUtils.getColorStateList(app, android.R.color.black)!!
        assertEquals(android.graphics.Color.BLACK, black.defaultColor)
        // A plain colour resolves to a list with that default colour, but nothing is stored for it
        // in the cache entry for this app's resources and theme. The non-null assertion on that
        // entry shows the earlier selector lookup created it.
        assertNull(ColorStateListCache.cache[ColorStateListKey(app.resources, app.theme)]!!.get(android.R.color.black))
        assertNotNull(AppUtils.loadDrawableCompat(app, android.R.drawable.ic_delete))
    }

    @Test
    fun cursorAnchorInfoCarriesTheSelectionTheCursorAndTheComposingCharacters() {
        var measured: TextLayoutResult? = null
        // Lays the text out once in a real scene only to capture its TextLayoutResult for the
        // geometry checks below.
        scene(400, 100) { BasicText("hello world", style = TextStyle(fontSize = 20.sp), onTextLayout = { measured = it }) }
            .also { it.renderFrame() }.close()
        val layout = measured!!
        // The selection is given reversed, from 8 back to 2, and the composition covers "world" (6
        // to 11).
        val value = TextFieldState(TextFieldValue("hello world", TextRange(8, 2), composition = TextRange(6, 11)))
        // The field's right edge is the left edge of character 8, so characters before 8 are
        // inside the field and those after it fall outside.
        val field = Bounds(0f, -5f, layout.getBoundingBox(8).left, 100f)
        val info = AppUtils.buildCursorAnchorInfo(
            CursorAnchorInfo.Builder(), value, OffsetMapping.Identity, LayoutResult(layout), Matrix(), field, field,
            includeInsertionMarker = true, includeCharacterBounds = true, includeEditorBounds = true, includeLineBounds = true,
        )
        // The reversed range is reported in order, start 2 and end 8, while the insertion marker
        // sits at the range's end offset, 2.
        assertEquals(2, info.selectionStart)
        assertEquals(8, info.selectionEnd)
        assertEquals(layout.getCursorRect(2).left, info.insertionMarkerHorizontal)
        assertEquals(CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION, info.insertionMarkerFlags)
        assertEquals("world", info.composingText.toString())
        assertEquals(6, info.composingTextStart)
        // Character 7 lies inside the field, so its bounds match the layout's box and are flagged
        // visible.
        assertEquals(layout.getBoundingBox(7).right, info.getCharacterBounds(7).right)
        assertEquals(CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION, info.getCharacterBoundsFlags(7))
        // past the field's right edge
        assertEquals(CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION, info.getCharacterBoundsFlags(9))
        assertNotNull(info.editorBoundsInfo)
        // The text is a single line, so there is one visible line bound.
        assertEquals(1, info.visibleLineBounds.size)
    }

    @Test
    fun textBoundsAddUpTheRunsOfMetricAffectingSpans() {
        // The base paint is size 10; the span raises characters 2 to 4 to size 30.
        val paint = TextPaint().apply { textSize = 10f }
        val plain = AppUtils.measureTextBounds(paint, "abcdef", 0, 6)
        val text = SpannableString("abcdef").apply { setSpan(AbsoluteSizeSpan(30), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        val spanned = AppUtils.measureTextBounds(paint, text, 0, 6)
        // Expected width: each run is measured with its own paint and the widths are added, 0-2
        // and 4-6 at size 10 and 2-4 at size 30.
        val runs = listOf(0 to 2, 2 to 4, 4 to 6).sumOf { (start, end) ->
            val runPaint = TextPaint(paint).apply { if (start == 2) textSize = 30f }
            android.graphics.Rect().also { runPaint.getTextBounds(text.toString(), start, end, it) }.width()
        }
        // The spanned bounds start at 0 and end at that summed width, which is at least the
        // unspanned width.
        assertEquals(runs, spanned.right)
        assertEquals(0, spanned.left)
        assertTrue(spanned.right >= plain.width())
    }

    // --- widgets, drawn as their screens draw them: decompiled, through the stand-in composer ---

    private fun scene(width: Int, height: Int, content: @Composable () -> Unit) =
        mainLooperScene(width, height) { CompositionLocalProvider(LocalContext provides app) { content() } }

    @Test
    fun dividersDrawALineOfTheirThicknessAndColour() {
        // The packed colour value passed as a Long, the form the divider functions take.
        val red = Color.Red.value.toLong()
        val bitmap = scene(40, 40) {
            // Both boxes share one 40 by 40 scene and overlap.
            Box(Modifier.size(40.dp)) { AppUtils.horizontalDivider(4f, 0, 0, red, ComposerImpl.wrap(currentComposer), Modifier) }
            Box(Modifier.size(40.dp)) { AppUtils.verticalDivider(2f, 0, Color.Blue.value.toLong(), ComposerImpl.wrap(currentComposer), Modifier) }
        }.let { scene -> Bitmap.makeFromImage(scene.renderFrame()).also { scene.close() } }
        // A 4-pixel line along the top makes row 2 red. A 2-pixel line down the left makes column
        // 1 blue. The centre stays fully transparent (0).
        assertEquals(Color.Red.toArgb(), bitmap.getColor(20, 2))
        assertEquals(Color.Blue.toArgb(), bitmap.getColor(1, 20))
        assertEquals(0, bitmap.getColor(20, 20))
    }

    @Test
    fun theYearPickerReportsTheTappedYearAndCloses() {
        var picked = 0
        var dismissed = false
        val scene = scene(400, 800) {
            AppUtils.yearPickerSheet({ dismissed = true }, { picked = it }, Modifier, ComposerImpl.wrap(currentComposer), 0)
        }
        // A first frame composes the sheet, and a second at 500 ms lets its opening animation
        // settle before texts are read.
        scene.renderFrame()
        scene.renderFrame(500_000_000L)
        assertTrue("2000" in scene.texts())
        // Tapping a year both reports it and dismisses the sheet.
        scene.click("2001")
        assertEquals(2001, picked)
        assertTrue(dismissed)
        scene.close()
    }

    @Test
    fun theUpsellShowsTheOfferForItsStateAndReportsItsSize() {
        var upgraded = false
        // A bare ChatState with no overrides serves as the receiver.
        val scope = object : ChatState {}
        var state = UpgradeState.NOT_SUBSCRIBED
        val scene = scene(400, 400) {
            AppUtils.upsellContent(scope, state, upsell.UpsellContent("Plan", listOf("Unlimited")), null, PaddingValues(0.dp), { upgraded = true },
                Modifier, ComposerImpl.wrap(currentComposer), 0)
        }
        scene.renderFrame()
        // In the not-subscribed state the offer shows an Upgrade button that runs the callback.
        scene.click("Upgrade")
        assertTrue(upgraded)
        // The upsell reports its measured size to the tracker from the application's service
        // locator, here the full 400 by 400 scene.
        val tracker = (app as ai.x.grok.GrokApplication).serviceLocator.let { it as ServiceLocatorImpl }.sizeTrackerProvider.get()
        assertEquals(IntSize(400, 400), tracker.size.value)
        scene.close()
        // The state changes only after the first scene is closed.
        state = UpgradeState.SUBSCRIBED
        val subscribed = scene(400, 400) { // through the restart lambda it registers, which keeps its arguments
            // The restart lambda is built directly with its arguments and invoked with the wrapped
            // composer.
            upsellscopes.UpsellRestart(scope, state, upsell.UpsellContent("Plan", listOf("Unlimited")), null, PaddingValues(0.dp), {}, Modifier, 0)
                .invoke(ComposerImpl.wrap(currentComposer), 0)
        }
        subscribed.renderFrame()
        // Once subscribed, only the plan title and its feature remain and the Upgrade button is
        // gone.
        assertEquals(setOf("Plan", "Unlimited"), subscribed.texts().toSet())
        subscribed.close()
    }

    @Test
    fun theEditorToolbarActsOnTheImageAndOffersSaveOnlyForARemoteOne() {
        val actions = mutableListOf<String>()
        // Builds the editor for one image at uri, records which buttons show, clicks each one
        // present and returns the set of texts.
        fun toolbarTexts(uri: String): Set<String> {
            val component = ImageEditorComponent(listOf(ImageItem(ImageItem.Source(uri))), { actions += "close" },
                { actions += "save ${it.source?.uri}" }, { actions += "share ${it.source?.uri}" })
            val scene = scene(400, 100) {
                AppUtils.imageEditorActions(object : ChatState {}, component, Modifier, ComposerImpl.wrap(currentComposer), 0)
            }
            scene.renderFrame()
            val texts = scene.texts().toSet()
            // Save is clicked only when shown, so the recorded actions reveal which runs offered
            // it.
            if ("Save" in texts) scene.click("Save")
            scene.click("Share")
            scene.click("Close")
            scene.close()
            return texts
        }
        // A remote https image gets Save, Share and Close.
        assertEquals(setOf("Close", "Save", "Share"), toolbarTexts("https://images.test/a.png"))
        // A content URI gets no Save.
        assertFalse("Save" in toolbarTexts("content://media/1"))
        // Save and share report the image's uri, and the second run records only share and close.
        assertEquals(
            listOf("save https://images.test/a.png", "share https://images.test/a.png", "close", "share content://media/1", "close"),
            actions,
        )
    }
}
