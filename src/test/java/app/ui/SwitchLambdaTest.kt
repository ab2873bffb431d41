/*
 * Checks what each SwitchLambda kind makes of its input, by building a kind with its captured
 * arguments, invoking it once and comparing the result or the recorded events with the expected
 * values. MappedCallback, CallbackThunk and DeferredAction are driven the same way, and PdfPage's
 * equality and hash are checked. Events go through record into the events list, which holds the
 * order of the calls.
 */
package app.ui

import app.chat3.ChatMessage
import app.chat3.FeedbackClicked
import app.chat3.ImageWithPrompt
import app.chat.ResponseType
import app.chat3.ChatMessageContent
import app.chat3.RichTextStyle
import app.effects.ImageFeedEventHandler
import app.modes.MiddleEntry
import app.chat3.ScheduleEntry
import app.ui.lambdas.CallbackThunk
import app.ui.lambdas.MappedCallback
import app.ui.screens.DeferredAction
import app.ui.screens.PdfPage
import chat.ChatState2
import chat.MediaSlot
import chat.RequestContext
import content.Step
import exporting.ExportController
import exporting.ExportEventKind
import exporting.ExportPayload
import exportresults.ExportResult
import exportui.ExportHandler
import feedevents.ActionClicked
import feedevents.FeedbackActionClicked
import grok_api.Response
import holders.ControllerHolder
import imagefeed.FeedbackAction
import imagefeed.FeedbackSheetState
import imagefeed.MainMedia
import imagefeed.PermissionState
import imagefeed.PermissionUpdate
import imagefeed.VideoGenerationState
import loadstate.SuccessResult
import media.MediaItem
import messages.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tasks.TaskEntry
import tasks.TaskSelected
import java.io.File
import java.time.Instant

/** SwitchLambda's kinds as their callers use them, and the one-argument and no-argument callbacks. */
class SwitchLambdaTest {
    /**
     * JUnit makes a new instance for each test method, so these fixtures and the events list start
     * fresh in every test.
     */
    private val image = ImageWithPrompt(null, "a cat", "a cat on a mat", false, null)
    private val video = VideoGenerationState("v1", "a cat walking", 0.4f)
    private val events = mutableListOf<Any?>()
    /**
     * record appends its argument to events and returns Unit; it stands in for the app's event
     * sink in the kinds that forward events.
     */
    private val record: (Any?) -> Any? = { events += it }

    @Test
    fun imageResponseTakesTheImagesAndTheStatePlace() {
        val images = arrayListOf<Any?>("a.png", "b.png")
        // Kind 19 builds an image response from the message; order 3 and score 0.5 come from the
        // ChatState2, and the images come from the list.
        val mapped = SwitchLambda(19, ChatState2(order = 3, score = 0.5), images).invoke(ChatMessage(ChatMessageContent())) as ChatMessage
        // The list is cleared after the call, so the assertion below shows the response does not
        // hold the caller's list, because it still has both images.
        images.clear()
        assertEquals(RichTextStyle(message = "", responseType = ResponseType.IMAGE_RESPONSE, order = 3, score = 0.5, images = listOf("a.png", "b.png")), mapped.response)
    }

    @Test
    fun responseIdsAreSetAndAMissingParentIsEmpty() {
        // Kind 20 keeps the template's message ("hi", not "ignored") and takes only the id from
        // the response; this two-argument Response has no parent id, which ends up as "".
        val mapped = SwitchLambda(20, RichTextStyle(message = "hi"), Response("r2", "ignored")).invoke(ChatMessage(ChatMessageContent())) as ChatMessage
        assertEquals(RichTextStyle(responseId = "r2", message = "hi", parentResponseId = ""), mapped.response)
    }

    @Test
    fun apiResponseUpdatesTheMessageResponse() {
        // The request context supplies the attachments, the references and the metadata map of the
        // expected style.
        val state = ChatState2(order = 4, score = 0.25, requestContext = RequestContext(listOf("file"), listOf("ref"), mapOf("m" to "1")))
        val response = Response(
            "r9", "answer", "r8", "thinking", Instant.ofEpochMilli(1000), Instant.ofEpochMilli(3000), listOf("searched"), mapOf("x" to "y"),
        )
        // The existing style's start time (500), order (7) and score (0.9) win over the response's
        // first instant (1000) and the state's order 4 and score 0.25.
        val existing = RichTextStyle(responseId = "old", message = "partial", thinkingStartTime = 500, order = 7, score = 0.9)
        val message = ChatMessage(ChatMessageContent(), response = existing, pending = "sending", error = "e")
        // Kind 21 merges the response into the message: the end time is the response's second
        // instant in millis (3000), each step string becomes a Step, and the type is set to
        // TEXT_RESPONSE.
        val updated = SwitchLambda(21, response, state).invoke(message) as ChatMessage
        assertEquals(
            RichTextStyle(
                responseId = "r9", message = "answer", thinkingTrace = "thinking", thinkingStartTime = 500, thinkingEndTime = 3000,
                responseType = ResponseType.TEXT_RESPONSE, attachments = listOf("file"), references = listOf("ref"),
                parentResponseId = "r8", order = 7, score = 0.9, steps = listOf(Step("searched")), extras = mapOf("x" to "y"),
                metadata = mapOf("m" to "1"),
            ),
            updated.response,
        )
        assertNull(updated.pending)
        assertNull(updated.error)

        // A null parent id is stored as an empty string, not as null.
        val noParent = SwitchLambda(21, response.copy(parent_response_id = null), state).invoke(message) as ChatMessage
        assertEquals("", noParent.response.parentResponseId)
    }

    @Test
    fun imageFeedActionsBecomeFeedEvents() {
        val share = object : imagefeed.OnImageAction {}
        // With a video supplier the event carries its video, and with a null supplier it carries
        // null; both use the Lightbox handler, whatever the media holds.
        SwitchLambda(9, record, MainMedia(image) { video }).invoke(share)
        SwitchLambda(9, record, MainMedia(image, null)).invoke(share)
        assertEquals(listOf(ActionClicked(share, image, ImageFeedEventHandler.Lightbox, video), ActionClicked(share, image, ImageFeedEventHandler.Lightbox, null)), events)

        val feedback = FeedbackClicked(ChatMessage(ChatMessageContent()), null)
        val sheet = FeedbackSheetState(image, ImageFeedEventHandler.Feed, video)
        events.clear()
        // Kind 11 builds the event from the sheet's image and video and wraps the click together
        // with the sheet; the sheet's Feed handler does not show up in the event.
        SwitchLambda(11, record, sheet).invoke(feedback)
        assertEquals(listOf<Any?>(FeedbackActionClicked(image, FeedbackAction(feedback, sheet), video)), events)

        // an action on no image is dropped; a menu entry is handed on, then the menu is closed
        events.clear()
        SwitchLambda(14, null, { i: Any?, a: Any? -> events += i to a }).invoke(share)
        SwitchLambda(14, image, { i: Any?, a: Any? -> events += i to a }).invoke(share)
        SwitchLambda(17, record, { events += "closed" }).invoke(MiddleEntry)
        assertEquals(listOf(image to share, MiddleEntry, "closed"), events)
    }

    @Test
    fun galleryIndexCountsOnlyFilledSlots() {
        val a = MediaItem("a", "a.png")
        val b = MediaItem("b", "b.png")
        val slots = listOf(MediaSlot(a), MediaSlot(null), MediaSlot(b))
        // Kind 24 passes only the filled items, and an index within them: b sits in slot 2 but is
        // at index 1 of [a, b], and an unknown item gets -1.
        SwitchLambda(24, slots, { items: Any?, index: Any? -> events += items to index }).invoke(b)
        SwitchLambda(24, slots, { items: Any?, index: Any? -> events += items to index }).invoke(MediaItem("c", "c.png"))
        assertEquals(listOf(listOf(a, b) to 1, listOf(a, b) to -1), events)
    }

    @Test
    fun permissionAnswerIsDoneOnlyWhenTheRequestFinished() {
        // Kind 18 reports done as true only for a SuccessResult; a null result gives false.
        SwitchLambda(18, record, SuccessResult(Unit)).invoke(PermissionState.GRANTED)
        SwitchLambda(18, record, null).invoke(PermissionState.DENIED)
        assertEquals(listOf(PermissionUpdate(PermissionState.GRANTED, true), PermissionUpdate(PermissionState.DENIED, false)), events)
    }

    @Test
    fun listKeysAndContentTypesComeFromTheItemAtTheIndex() {
        val items = listOf("x", "y", "z")
        val byItem: (Any?) -> Any? = { "key-$it" }
        val byIndex: (Int, Any?) -> Any? = { i, item -> "$i-$item" }
        // Kinds 0 and 16 call the callback with (index, item); kinds 9 and 6 pass only the item,
        // and kind 6 reads it from an ItemSource; kind 15 returns "image" without calling the
        // callback.
        assertEquals("1-y", MappedCallback(0, byIndex, items).invoke(1))
        assertEquals("2-z", MappedCallback(16, byIndex, items).invoke(2))
        assertEquals("key-x", MappedCallback(9, byItem, items).invoke(0))
        assertEquals("key-z", MappedCallback(6, byItem, sources.ItemSource(items)).invoke(2))
        assertEquals("image", MappedCallback(15, byItem, items).invoke(1))
    }

    @Test
    fun callbacksForwardTheirEvents() {
        // Kind 5 turns a task entry into a TaskSelected carrying the task's id, and kind 2
        // forwards its event unchanged.
        CallbackThunk(5, record, TaskEntry(TaskEntry.Task("t1", "Daily digest"))).invoke()
        val done = object : exportresults.ResultEvent {}
        CallbackThunk(2, record, done).invoke()
        assertEquals(listOf(TaskSelected("t1"), done), events)

        // a finished export reports FINISHED, then its message; one with no message does nothing
        val messages = mutableListOf<Any?>()
        val controller = ExportController(ExportController.Listener { messages += it })
        val handler = ExportHandler(ExportHandler.Owner(ControllerHolder(controller)))
        CallbackThunk(1, handler, ExportResult(null)).invoke()
        CallbackThunk(1, handler, ExportResult("Saved 3 images")).invoke()
        // Only one event is emitted across both calls, which shows that the result without a
        // message emitted nothing; the message reaches the listener wrapped in a TextMessage.
        assertEquals(listOf(ExportEventKind.FINISHED to ExportPayload(1)), controller.events.emitted)
        assertEquals(listOf(TextMessage("Saved 3 images")), messages)
    }

    @Test
    fun screenPiecesRunTheirActionAndCompareByFile() {
        // The action receives the schedule entry it was built with when the thunk is invoked.
        DeferredAction({ entry: Any? -> events += entry }, ScheduleEntry("t1", "Daily digest"), 1).invoke()
        assertEquals(listOf<Any?>(ScheduleEntry("t1", "Daily digest")), events)

        val page = PdfPage(File("a.pdf"))
        assertEquals(page, PdfPage(File("a.pdf")))
        assertNotEquals(page, PdfPage(File("b.pdf")))
        // the hash a data class of (file, numberPages = 1, spaceBetweenPages = 0) has
        assertEquals((File("a.pdf").hashCode() * 31 + 1) * 31, page.hashCode())
    }
}
