/*
 * End-to-end Robolectric tests that launch the app's main activity, draw its content into an
 * off-screen scene and drive the home conversation through the semantics tree. Interaction goes
 * through click, which waits for a labelled node and runs its OnClick action, and answer, which
 * feeds back an activity result for a request taken from started. pumpUntil is the one way to
 * wait: it idles the main looper and renders a frame until a condition holds. The conversation
 * server reached through the service locator gives the answers, can be made unreachable and keeps
 * what was sent.
 */
package app.chat2

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import android.content.ClipboardManager
import android.content.Context
import conversationapi.ConversationServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import testing.texts
import app.di.ConversationEvent
import app.di.ConversationScreen
import appcore.ServiceLocatorImpl
import app.di.GateStep
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prompt of the home screen, as the launcher shows it: attachments, suggestions, the gate sheet, rich answers. */
@RunWith(RobolectricTestRunner::class)
class PromptTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /** A link the app is launched with, set before the activity is first used. */
    private var link: String? = null
    /**
     * lazy builds the activity on first use and reads link only then; setup() takes it through its
     * start-up lifecycle.
     */
    private val activity by lazy {
        Robolectric.buildActivity(GrokActivity::class.java, Intent(app, GrokActivity::class.java).setData(link?.let(Uri::parse))).setup().get()
    }
    /**
     * Walks two nested child stacks to the active component; the cast fails if the screen on top
     * isn't a ConversationScreen.
     */
    private val home get() = activity.root.childStack.value.active.instance.stack.value.active.instance.component as ConversationScreen
    /**
     * The scene draws the activity's own content lambda, so it shows the real screens at 412 by
     * 915.
     */
    private val scene by lazy { mainLooperScene(412, 915) { activity.content!!() } }

    /**
     * Touching scene here also creates the activity if a test never did.
     */
    @After
    fun close() = scene.close()

    /** Lets the main looper, the screen and the IO threads run until [done] holds. */
    private fun pumpUntil(done: () -> Boolean) {
        // 300 rounds with 10 ms sleeps is about three seconds, plus each round's own work, before
        // it gives up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            scene.renderFrame()
            // The check comes after idle and render, so pumpUntil { true } makes one round; the
            // tests use it to flush pending work.
            if (done()) return
            Thread.sleep(10)
        }
        // error throws IllegalStateException, which fails the test.
        error("The screen did not get there")
    }

    /**
     * Walks the semantics tree of every owner the scene has, depth first, parents before their
     * children.
     */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        scene.semanticsOwners.forEach { walk(it.rootSemanticsNode) }
        return out
    }

    /**
     * A node matches when any of its Text entries equals label exactly; content descriptions are
     * not looked at.
     */
    private fun labelled(label: String) = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }

    /**
     * index picks among several matches in tree order, as click("Remove", 1) does for the second
     * attachment.
     */
    private fun click(label: String, index: Int = 0) {
        pumpUntil { labelled(label).isNotEmpty() }
        // Looks the nodes up afresh after the wait and runs the OnClick action directly, without a
        // pointer event.
        labelled(label)[index].config[SemanticsActions.OnClick].action!!()
        // One more round lets the click's effects reach the state and the next frame.
        pumpUntil { true }
    }

    /**
     * Takes the next activity started for a result, or null when none is waiting; each call uses
     * one up.
     */
    private fun started(): Intent? = shadowOf(activity).nextStartedActivityForResult?.intent

    private fun answer(request: Intent, code: Int, data: Intent?) {
        // The request must be an intent this activity started for a result, so it comes from
        // started().
        shadowOf(activity).receiveResult(request, code, data)
        pumpUntil { true }
    }

    /**
     * The paths of the attachments in the bar, in the order they were added.
     */
    private val attached get() = home.conversation.state.value.attachments.map { it.path }

    /**
     * The cast gives access to the server instance the tests seed, make unreachable and inspect.
     */
    private val server get() = (app.serviceLocator as ServiceLocatorImpl).conversationServer
    private val items get() = home.chat.state.value.items

    /** Types [text] into the editor and sends it, then waits for the answer. */
    private fun send(text: String) {
        // The editor is the one node with SetText; single fails if there are none or several.
        nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Waits for the typed text to reach the conversation state before Send is tapped.
        pumpUntil { home.conversation.state.value.inputText == text }
        click("Send")
        // Done once at least one item exists and streaming has stopped.
        pumpUntil { items.isNotEmpty() && !home.chat.state.value.isStreaming }
    }

    /**
     * Reads the first item of the primary clip; !! fails the test when nothing was copied.
     */
    private fun copied() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun anAnswerShowsItsHeadingBoldListCodeFormulaAndLink() {
        // One send starts a conversation on the server, and its first event, Started, carries the
        // id.
        val id = runBlocking { (server.send(null, "show me", null, null, null).toList().first() as ConversationServer.Started).conversationId }
        // The stored answer is replaced with markdown holding a heading, bold text, a bullet list,
        // a numbered list, a code block, a display formula and a link.
        server.loadResponses(id).last().message =
            "# Colours\n\n**Red** is warm\n\n- red\n- blue\n\n1. one\n2. two\n\n```kotlin\nval x = 1\n```\n\n\\[\n\\frac{a}{b}\n\\]\n\n[src](https://www.example.com/a)"
        // Set before scene is first used, so the activity is launched with this conversation's
        // link.
        link = "grok://chat/$id"
        // Seeing the code line means the answer has been rendered.
        pumpUntil { scene.texts().contains("val x = 1") }
        val texts = scene.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        // The heading's text carries exactly one span style.
        val heading = texts.single { it.text == "Colours" }.spanStyles.single().item
        assertEquals(FontWeight.Bold to 26.sp, heading.fontWeight to heading.fontSize)
        // Only the span ending at 3 is checked, which covers "Red" and nothing after it.
        assertEquals(FontWeight.Bold, texts.single { it.text == "Red is warm" }.spanStyles.single { it.end == 3 }.item.fontWeight)
        // Each list is one text: the bullets shown as • and the numbered items keeping their
        // numbers.
        assertTrue(texts.toString(), texts.any { it.text == "• red\n• blue" } && texts.any { it.text == "1. one\n2. two" })
        // The code line carries at least one span style.
        assertTrue(texts.single { it.text == "val x = 1" }.spanStyles.isNotEmpty())
        // The only Copy here is the code block's, and it copies the code alone.
        click("Copy")
        assertEquals("val x = 1", copied())
        // The formula's source is found in a content description, not in the texts.
        assertTrue(scene.nodes().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { "\\frac{a}{b}" in it } == true })
        // The link is labelled with a shortened form of its address.
        assertTrue(labelled("example.com").isNotEmpty())
    }

    @Test
    fun theAnswersFollowUpSuggestionsShowAndATapSendsOne() {
        // The answer's follow-up suggestions are built from the prompt's own text.
        send("how long is this question")
        pumpUntil { labelled("Say \"how long is this question\" in fewer words").isNotEmpty() }
        // Tapping a suggestion sends it as the next prompt.
        click("What does \"question\" mean?")
        // A second item means the suggestion was sent and answered.
        pumpUntil { items.size == 2 && !home.chat.state.value.isStreaming }
        assertEquals("What does \"question\" mean?", items.last().response.prompt)
        // The new answer's suggestions take the place of the last one's.
        pumpUntil { labelled("Say \"What does \"question\" mean?\" in fewer words").isNotEmpty() }
        // The first answer's rephrase suggestion is gone.
        assertTrue(labelled("Say \"how long is this question\" in fewer words").isEmpty())
    }

    @Test
    fun aFailedSendIsRetriedAndTheAnswerIsCopiedAndRegenerated() {
        // The send fails while the server is unreachable; finally makes it reachable again so
        // Retry can succeed.
        server.reachable = false
        try {
            send("hello there")
        } finally {
            server.reachable = true
        }
        click("Retry")
        // The retried item has no retry message left and has finished streaming.
        pumpUntil { items.singleOrNull()?.let { it.retryMessage == null && !it.response.streaming } == true }
        assertTrue(labelled("Retry").isEmpty())
        click("Copy")
        // The clipboard holds the answer's whole message.
        assertEquals(items.single().response.message, copied())
        // Regenerate adds a second item for the same prompt.
        click("Regenerate")
        pumpUntil { items.size == 2 && !home.chat.state.value.isStreaming }
        assertEquals(listOf("hello there", "hello there"), items.map { it.response.prompt })
    }

    @Test
    fun theAttachedFilesGoWithTheMessageAndLeaveTheBar() {
        // Photo starts a picker for a result, answered with a content URI.
        click("Photo")
        answer(started()!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picker/1")))
        click("File")
        answer(started()!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/report.pdf")))
        // Index 1 removes the second attachment, the PDF.
        click("Remove", 1)
        send("what is this")
        val conversationId = home.chat.state.value.conversationId!!.value
        // Only the photo reached the server with the message.
        assertEquals(listOf("content://media/picker/1"), server.loadResponses(conversationId).first().attachments)
        // Sending also empties the attachment bar.
        pumpUntil { labelled("Remove").isEmpty() }
        assertTrue(attached.isEmpty())
    }

    @Test
    fun attachesAPhotoAFileAndACameraShotAndRemovesOne() {
        click("Photo")
        val photo = started()!!
        // Photo uses the system photo picker limited to images.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, photo.action)
        assertEquals("image/*", photo.type)
        answer(photo, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picker/1")))
        click("File")
        val file = started()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, file.action)
        // File opens the document picker for PDFs and images.
        assertArrayEquals(arrayOf("application/pdf", "image/*"), file.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        answer(file, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/report.pdf")))
        click("Camera")
        // Camera first shows the gate sheet; Allow and then Continue ask for the permission.
        click("Allow")
        click("Continue")
        // The permission request is answered as granted, so the app goes on to the camera.
        answer(started()!!, Activity.RESULT_OK, Intent().putExtra(RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        var shot: Intent? = null
        // The capture can start a few rounds later, so started() is taken again each round until
        // one appears.
        pumpUntil { shot = started(); shot != null }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot!!.action)
        // The camera writes the picture into the temp JPEG the app made for it.
        val output = shot!!.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The app made exactly one file in its external "public" folder.
        val temp = app.getExternalFilesDir("public")!!.listFiles()!!.single()
        assertTrue(temp.name, temp.name.startsWith("JPEG_") && temp.name.endsWith(".jpg"))
        // Writing through the output URI fills that temp file: four bytes written, so a length of
        // four.
        app.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(-1, -40, -1, -39)) }
        assertEquals(4L, temp.length())
        // The camera's result carries no data; the shot is attached by the output URI the app
        // made.
        answer(shot!!, Activity.RESULT_OK, null)
        // Three attachments in the order they were added, the shot as its output URI.
        assertEquals(listOf("content://media/picker/1", "content://documents/report.pdf", output.toString()), attached)
        click("Remove", 1)
        // Removing index 1 drops the PDF and keeps the others in order.
        assertEquals(listOf("content://media/picker/1", output.toString()), attached)
    }

    /**
     * The gate sheet's state, null while no sheet is shown.
     */
    private val gate get() = home.conversation.gate.value

    /**
     * Continues past the gate, checks that only the camera permission is asked for, and answers it
     * as denied.
     */
    private fun deny() {
        click("Continue")
        val request = started()!!
        assertArrayEquals(arrayOf("android.permission.CAMERA"), request.getStringArrayExtra(RequestPermission.EXTRA_PERMISSIONS))
        answer(request, Activity.RESULT_OK, Intent().putExtra(RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
    }

    @Test
    fun theGateSheetSkipsRetriesOpensSettingsAndADeniedCameraAttachesNothing() {
        click("Camera")
        // Not now closes the sheet.
        click("Not now")
        assertNull(gate)
        click("Camera")
        click("Allow")
        deny()
        // A denial keeps the sheet open at its Denied step.
        assertEquals(GateStep.Denied, gate!!.step)
        // No capture was started after the denial.
        assertNull(started())
        assertTrue(attached.isEmpty())
        // Try again leads to a second permission request, denied once more.
        click("Try again")
        deny()
        // Open settings closes the sheet and starts the app's details screen in the system
        // settings.
        click("Open settings")
        assertNull(gate)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        click("Camera")
        click("Close")
        assertNull(gate)
        click("Camera")
        // After Don't allow, the next Camera tap shows no sheet at all.
        click("Don't allow")
        click("Camera")
        assertNull(gate)
        assertTrue(attached.isEmpty())
    }

    @Test
    fun aChosenPromptFillsTheInputAndActsByItsKind() {
        val conversation = home.conversation
        val analytics = (app.serviceLocator as ServiceLocatorImpl).analytics
        // Prompts opens the list of starter prompts.
        click("Prompts")
        // The prompts stand on the animated gradient backdrop: below a prompt it is tinted, not the screen's white.
        val explain = labelled("Explain a concept").first()
        // A fresh frame is read as pixels and sampled two pixels below the prompt's bottom edge,
        // at its middle.
        val pixels = scene.renderFrame().toComposeImageBitmap().toPixelMap()
        assertNotEquals(Color.White, pixels[explain.boundsInRoot.center.x.toInt(), explain.boundsInRoot.bottom.toInt() + 2])
        click("Explain a concept")
        // The input takes the prompt's own text, which differs from its label.
        assertEquals("Explain how rainbows form", conversation.state.value.inputText)
        // The last analytics event names the prompt's kind.
        assertEquals("home_prompt_suggestion_clicked" to mapOf("type" to "Starter"), analytics.recorded.last())
        // The editor shows the prompt's text, and what is typed into it becomes the input's text.
        val editor = nodes().single { SemanticsActions.SetText in it.config }
        assertEquals("Explain how rainbows form", editor.config[SemanticsProperties.EditableText].text)
        editor.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Why is the sky blue"))
        pumpUntil { conversation.state.value.inputText == "Why is the sky blue" }
        // Imagine opens the image feed in the conversation's place; Back returns to the conversation.
        click("Imagine")
        // Imagine changes the conversation's screen destination.
        assertEquals(chat.BackdropDestination, conversation.uiState().value.screen.destination)
        // The active request is a ShowRequestState whose controller shows ScreenResultSecond.
        assertTrue(home.requests.stack.value.active.instance.let { it as app.imagegen.ShowRequestState }.controller.stack.value.active.instance is app.grok.ui2.ScreenResultSecond)
        // The prompts are hidden while that screen is shown.
        assertTrue(labelled("Analyze a photo").isEmpty())
        // onBackPressed is deprecated, so the warning is suppressed.
        @Suppress("DEPRECATION") activity.onBackPressed()
        click("Analyze a photo")
        assertEquals("What is in this photo?", conversation.state.value.inputText)
        // Analyze a photo both fills its text and opens the photo picker.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started()!!.action)
        // A double tap within 300 ms acts once; a tap after that acts again.
        val summarize = labelled("Summarize a file").first()
        val tap = summarize.config[SemanticsActions.OnClick].action!!
        // Two taps in a row, well inside 300 ms.
        tap()
        tap()
        pumpUntil { true }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started()!!.action)
        // Only one document picker was started for the two taps.
        assertNull(started())
        // 310 ms is just past the 300 ms window.
        Thread.sleep(310)
        tap()
        pumpUntil { true }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started()!!.action)
        // The input is focused first so the voice button's effect on it can be seen.
        conversation.handleEvent(ConversationEvent.InputFocusChanged(true))
        click("Talk to Grok")
        // The voice button leaves the input inactive.
        assertTrue(!conversation.state.value.isInputActive)
        // Voice mode covers the prompts until it ends.
        click("End")
        click("Close")
        // Closing after voice mode ends leaves the panel closed.
        assertTrue(!conversation.state.value.isPanelOpen)
    }
}
