/*
 * Tests ComposeUtils helpers under Robolectric: chat widgets and a feedback dialog drawn into an
 * off-screen Compose scene, CommonMark link scanning over a Scanner, conversion of analytics
 * values to and from proto form, survey mapping, and small list, clock and alignment-line helpers.
 * The UI tests build a scene through scene() and read semantics through nodes(). nodes() draws a
 * frame and then runs pending main-looper work before it collects nodes. click(), texts() and
 * awaitUntil() all go through nodes(), so every query redraws first. Both UI tests close their
 * scene at the end.
 */
package app.livedata

import ai.x.grok.R
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline
import time.SystemClock
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.play_billing.l0_2
import grok_api.Survey
import grok_api.SurveyElement
import grok_api.SurveyLikert
import grok_api.SurveyTextBox
import grok_api.SurveyThumbs
import grok_api.SurveyValue
import grok_api.TextBoxSize
import layout.AlignmentLineSource
import parser.Scanner
import survey.LikertItem
import survey.LikertValue
import survey.SurveyUi
import survey.TextItem
import survey.TextSize
import survey.ThumbDirection
import survey.ThumbValue
import survey.ThumbsItem
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import composable.ComposableLambda
import composable.compose
import haze.HazeState
import icons.IconResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import runtime.ComposerImpl

@RunWith(RobolectricTestRunner::class)
class ComposeUtilsTest {
    /**
     * Shared by ClickableTextRow and LabeledIconText in the first test; neither is expected to add
     * a label of its own for the icon.
     */
    private val icon = IconResource(R.drawable.livedata_settings_icon, false)

    /**
     * Gives a 480 by 1600 scene tied to the main looper, with the Robolectric application provided
     * as LocalContext so composables that read a Context get one.
     */
    private fun scene(content: @Composable () -> Unit) = mainLooperScene(480, 1600) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
    }

    /** The composer as the decompiled code takes it. */
    @Composable
    private fun c(): Composer = ComposerImpl.wrap(currentComposer)

    /**
     * The looper is idled after the frame so that work posted while drawing, such as effects, runs
     * before the tree is read. merged = false keeps a clickable container and its texts as
     * separate nodes, which label() and click() rely on.
     */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        renderFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(merged = false)
    }

    /**
     * A node with several Text entries yields them joined by ", ". Nodes with neither Text nor
     * ContentDescription give null.
     */
    private fun SemanticsNode.label(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /**
     * Keeps tree order and drops both unlabeled and empty-labeled nodes, so assertions compare
     * against visible text only.
     */
    private fun ImageComposeScene.texts() = nodes().mapNotNull { it.label() }.filter { it.isNotEmpty() }

    /**
     * The label usually sits on a child of the clickable element, so the search walks up the
     * parents until it finds an OnClick action. first throws if no label matches or no ancestor is
     * clickable.
     */
    private fun ImageComposeScene.click(label: String) {
        val node = nodes().first { it.label() == label }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Polls every 20 ms for up to 10 seconds of wall time and then fails with "timed out". A check
     * that calls texts() redraws and idles the looper on every poll.
     */
    private fun ImageComposeScene.awaitUntil(check: ImageComposeScene.() -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(20)
        }
    }

    /**
     * Expects only four labels from six widgets: the three buttons show no text, and
     * LabeledIconText shows just its label. It then expects five click actions, one each for every
     * widget except LabeledIconText.
     */
    @Test
    fun chatWidgetsRenderAndHandTheirClicksOn() {
        val clicks = mutableListOf<String>()
        val scene = scene {
            Column {
                ComposeUtils.ActionIconButton({ clicks += "action" }, c(), 0)
                ComposeUtils.SecondaryActionButton({ clicks += "secondary" }, c(), 0)
                ComposeUtils.AcceptButton({ clicks += "accept" }, c(), 0)
                ComposeUtils.ClickableTextRow(icon, "Row icon", "Row", { clicks += "row" }, Modifier, false, c(), 0, 0x20)
                ComposeUtils.UpgradePrompt(PaddingValues(), { clicks += "upgrade" }, Modifier, c(), 0)
                ComposeUtils.LabeledIconText(icon, "Labeled", Modifier, c(), 0)
            }
        }
        // In tree order, the row's icon description comes before the row's own text.
        assertEquals(listOf("Row icon", "Row", "Upgrade", "Labeled"), scene.texts())
        // Calls every OnClick node directly, in tree order, rather than through click(). The
        // expected list therefore also proves that no widget exposes a second clickable node.
        scene.nodes().filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!() }
        assertEquals(listOf("action", "secondary", "accept", "row", "upgrade"), clicks)
        scene.close()
    }

    /**
     * The tooltip, the settings menu and the dialog all appear through posted work, so every check
     * waits with awaitUntil instead of reading a single frame.
     */
    @Test
    fun feedbackDialogTooltipAndSettingsMenuShowAndAct() {
        val events = mutableListOf<String>()
        // The lambda casts its first argument to Composer and composes Text("Anchor") through
        // compose.
        val anchor = ComposableLambda(1, { c: Any?, _: Any? -> compose(c as Composer) { Text("Anchor") } }, true)
        val scene = scene {
            Column {
                ComposeUtils.InfoTooltip("Tip", true, { events += "shown" }, { events += "dismissed" }, Modifier, 1, false, 0L, anchor, c(), 0)
                ComposeUtils.BlurredSettingsRow(0, c(), Modifier, HazeState(), { events += "profile" }, { events += "activity" }, { events += "settings" }, true)
                // The score handler writes "score $it", so choosing the option labelled "3" must
                // log "score 3".
                ComposeUtils.FeedbackDialog({ events += "closed" }, { events += "score $it" }, Modifier, c(), 0)
            }
        }
        scene.awaitUntil { texts().containsAll(listOf("Anchor", "Tip")) }
        scene.awaitUntil { "How was this answer?" in texts() }
        scene.click("3")
        // The exact list also requires that neither the close handler nor the tooltip's dismiss
        // handler has fired yet.
        assertEquals(listOf("shown", "score 3"), events)

        // the settings icon opens the menu; a choice closes it and goes there
        scene.click("Menu")
        // "Menu" is the settings icon's content description, which label() falls back to.
        scene.awaitUntil { "Profile" in texts() }
        scene.click("Activity")
        // Only the last event is checked, once "Profile" has gone, which shows that the menu
        // closed.
        scene.awaitUntil { "Profile" !in texts() }
        assertEquals("activity", events.last())

        // the tooltip goes after its duration: one second, whatever the caller gave
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scene.awaitUntil { "Tip" !in texts() }
        scene.close()
    }

    @Test
    fun linkDestinationsAndLabelsAreScannedAsCommonMarkReadsThem() {
        // Pairs the scan result with the scanner's position afterwards, so each case checks both
        // acceptance and how far the scan reached.
        fun destination(text: String) = Scanner(text).let { ComposeUtils.scanLinkDestination(it) to it.position }
        // The Kotlin literal is <a\>b>c. The escaped > does not end the destination, and the scan
        // stops at index 6, just after the closing > (characters <, a, \, >, b, >).
        assertEquals(true to 6, destination("<a\\>b>c"))
        // A line break inside angle brackets rejects the destination.
        assertEquals(false, destination("<a\nb>").first)
        // Balanced parentheses stay inside the destination. The scan stops at the unmatched ) at
        // index 5 (a, (, b, ), c come before it).
        assertEquals(true to 5, destination("a(b)c) d"))
        // The literal is a\) x. The escaped ) is consumed, and the scan stops at the space at
        // index 3.
        assertEquals(true to 3, destination("a\\) x"))
        // A destination may not begin with a space.
        assertEquals(false, destination(" x").first)
        // Thirty-three open parentheses are rejected, while two unclosed ones are accepted on the
        // next line. So the rejection depends on the nesting depth, not on the parentheses being
        // unclosed.
        assertEquals(false, destination("(".repeat(33)).first)
        assertEquals(true, destination("((open").first)

        fun label(text: String) = Scanner(text).let { ComposeUtils.scanLinkLabel(it) to it.position }
        // The literal is a\]b]. Unlike a destination, the label scan stops on the closing ]
        // itself, at index 4, rather than after it.
        assertEquals(true to 4, label("a\\]b]"))
        // An unescaped [ inside a label rejects it.
        assertEquals(false, label("a[b]").first)
        // Returns false even though ) occurs, which matches CommonMark's rule that a parenthesised
        // title may hold ( only when escaped.
        assertEquals(false, ComposeUtils.scanUntilChar(Scanner("a(b)"), ')'))
        // The literal is a\"b". The escaped quote is skipped and the final quote ends the scan.
        assertEquals(true, ComposeUtils.scanUntilChar(Scanner("a\\\"b\""), '"'))
    }

    @Test
    fun analyticsValuesGoToAndFromTheirProtoForm() {
        // Expected mapping: the Int 3 becomes h_2(3.0), the key 7 becomes the string "7", the null
        // inside the list becomes o_2.k0, and the entry with a null key does not appear in the
        // result.
        val value = ComposeUtils.toProtoValue(mapOf("n" to 3, "list" to listOf("x", true, null), null to 1L, 7 to 2.5))
        assertEquals(
            l_2().apply {
                l("n", h_2(3.0))
                l("list", e_2().apply { y(0, r_2("x")); y(1, f_2(true)); y(2, o_2.k0) })
                l("7", h_2(2.5))
            },
            value,
        )
        // A Float is refused with "Invalid value type", whereas the Int, Double, String, Boolean,
        // null, list and map values above convert.
        assertEquals("Invalid value type", runCatching { ComposeUtils.toProtoValue(listOf(1f)) }.exceptionOrNull()?.message)

        // The children convert in their given order into the argument list of the expected p_2,
        // under the name "log".
        val command = B1_2(5, name = "log", children = listOf(B1_2(2, string = "s"), B1_2(2), B1_2(3, number = 4.0), B1_2(4)))
        assertEquals(p_2("log", listOf(r_2("s"), o_2.q0, h_2(4.0), f_2(null))), ComposeUtils.fromProtoValue(command))
        // A null input yields o_2.j0 instead of throwing.
        assertEquals(o_2.j0, ComposeUtils.fromProtoValue(null))
        // B1_2(1) is refused with IllegalArgumentException.
        assertTrue(runCatching { ComposeUtils.fromProtoValue(B1_2(1)) }.exceptionOrNull() is IllegalArgumentException)

        // Worked case: a stays as it is, the quote and the newline get backslash escapes, 7
        // becomes \a, 0 becomes \000, and -1 is read unsigned as 255, which is \377 in octal.
        val bytes = byteArrayOf('a'.code.toByte(), '"'.code.toByte(), '\n'.code.toByte(), 7, 0, -1)
        assertEquals("a\\\"\\n\\a\\000\\377", ComposeUtils.escapeProtoBytes(l0_2(bytes)))
    }

    @Test
    fun surveyProtoBecomesItsUiItems() {
        val survey = Survey(
            "How did we do?", "chat_survey",
            listOf(
                SurveyElement(text_box = SurveyTextBox("t", "Tell us", TextBoxSize.TEXT_BOX_SIZE_LG)),
                SurveyElement(),
                SurveyElement(likert = SurveyLikert("l", listOf("bad", "good"), listOf(SurveyValue("1", "bad")))),
                SurveyElement(thumbs = SurveyThumbs("th", listOf(SurveyValue("u", "thumbs_up"), SurveyValue("m", "meh"), SurveyValue("d", "thumbs_down")))),
            ),
        )
        // The empty SurveyElement is dropped, LG maps to TextSize.LARGE, and the thumbs keep only
        // thumbs_up and thumbs_down, as UP and DOWN. The value "meh" is dropped. The type tags
        // textBox, likert and thumbs come from the mapping, not from the input.
        assertEquals(
            SurveyUi(
                "How did we do?", "chat_survey",
                listOf(
                    TextItem("t", false, "textBox", "Tell us", TextSize.LARGE),
                    LikertItem("l", false, "likert", listOf("bad", "good"), listOf(LikertValue("1", "bad"))),
                    ThumbsItem("th", "thumbs", listOf(ThumbValue("u", ThumbDirection.UP), ThumbValue("d", ThumbDirection.DOWN)), false),
                ),
            ),
            with(ComposeUtils) { survey.toSurveyUi() },
        )
    }

    @Test
    fun smallHelpersCopyListPlaceholdersDatesAndPickAlignmentLines() = with(ComposeUtils) {
        val source = mutableListOf(1, 2)
        // The result is a copy: the 3 added to source afterwards does not show in it, and casting
        // it to MutableList and adding fails.
        val copy = source.toUnmodifiableList()
        source += 3
        assertEquals(listOf(1, 2), copy)
        assertTrue(runCatching { (copy as MutableList<Int>).add(4) }.isFailure)
        assertEquals(mapOf("k" to 1), mutableMapOf("k" to 1).toUnmodifiableMap())
        // Three placeholders are joined by commas with no trailing comma. A count of zero appends
        // nothing.
        assertEquals("?,?,?", StringBuilder().also { appendPlaceholders(3, it) }.toString())
        assertEquals("", StringBuilder().also { appendPlaceholders(0, it) }.toString())

        assertEquals(java.time.LocalDate.now(), SystemClock.instance.localDateNow().value)
        // The time is compared within five seconds in either direction, because abs() removes the
        // sign of the difference.
        assertTrue(java.time.Duration.between(SystemClock.instance.localTimeNow().value, java.time.LocalTime.now()).abs().seconds < 5)

        // an absent line (NaN) neither wins nor overwrites a line already found
        val lines = mapOf(FirstBaseline to 3f, LastBaseline to 7f)
        // Answers from the map and returns the given default for any line the map lacks.
        val source2 = AlignmentLineSource { line, default -> lines[line] ?: default }
        val absent = HorizontalAlignmentLine { a, _ -> a }
        // With false, the smaller value wins whatever the order: 3 beats 7 here and again on the
        // next line, where LastBaseline comes first.
        assertEquals(3f, pickAlignmentLine(source2, false, arrayOf(FirstBaseline, absent, LastBaseline), -1f))
        assertEquals(3f, pickAlignmentLine(source2, false, arrayOf(LastBaseline, FirstBaseline, absent), -1f))
        // With true, the same array yields 7.
        assertEquals(7f, pickAlignmentLine(source2, true, arrayOf(FirstBaseline, absent, LastBaseline), -1f))
        // If no line is found, the fallback -1f is returned unchanged.
        assertEquals(-1f, pickAlignmentLine(source2, false, arrayOf(absent), -1f))
    }
}
