/*
 * Exercises FocusComposeUtils' companion helpers under Robolectric. They move focus over a small
 * target tree with handlers, copy a large SQLite cursor into memory, edit the selection,
 * composition and text of a TextInputState, build child pages with a state keeper, and render the
 * conversation frame, status banner and empty state in scenes. Tree records every focus state
 * change in order, and the Conversation fake records model picks and its active flag, so the tests
 * assert on those lists after each step.
 */
package app.ui.util

import android.app.Application
import android.content.ContentValues
import android.database.MatrixCursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.unit.dp
import app.schedule.ScheduleState
import app.ui.util.FocusComposeUtils.Companion.replaceTextRange
import app.ui.util.FocusComposeUtils.Companion.setSelectionRange
import appstate.ChatState
import chat.ChipMode
import chat.ComponentUiState
import chat.ConfirmDialog
import chat.MessageDialog
import colors.AppColorScheme
import colors.ColorSchemeLocals
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import conversation.ConversationChat
import conversation.ConversationComponent
import database.Database
import focus.FocusEvent
import focus.FocusRequestResult
import focus.FocusState
import focus.FocusStateDirection
import focus.FocusTargetNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.serializer
import node.LayoutTreeNode
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import packing.RangePacking
import pages.ChildPagesState
import platform.ComposeOwner
import query.Query
import runtime.ComposerImpl
import selector.ModelState
import testing.click
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import testing.texts
import text.TextInputState

@RunWith(RobolectricTestRunner::class)
class FocusComposeUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** top holds container (which holds a and b) and outside; each records its state changes. */
    private class Tree {
        // All layout nodes share this owner, so one focus owner tracks the focused node for the
        // whole tree.
        val owner = ComposeOwner()
        private val topLayout = LayoutTreeNode(owner)
        val top = FocusTargetNode(topLayout)
        // The container and outside hang under the top layout, while a and b hang under the
        // container's layout node.
        val container = FocusTargetNode(LayoutTreeNode(owner, topLayout))
        val a = FocusTargetNode(LayoutTreeNode(owner, container.layoutNode))
        val b = FocusTargetNode(LayoutTreeNode(owner, container.layoutNode))
        val outside = FocusTargetNode(LayoutTreeNode(owner, topLayout))
        val changes = mutableListOf<String>()

        init {
            for ((name, node) in listOf("top" to top, "container" to container, "a" to a, "b" to b, "outside" to outside)) {
                // Each change is logged as "name state", which lets the tests check both which
                // nodes changed and in what order.
                node.onStateChanged = { _, next -> changes += "$name $next" }
            }
        }

        // Both handlers are replaced on every call; the defaults do nothing.
        fun handlers(node: FocusTargetNode, enter: (FocusEvent) -> Unit = {}, exit: (FocusEvent) -> Unit = {}) {
            node.getFocusHandler().enterHandler = enter
            node.getFocusHandler().exitHandler = exit
        }
    }

    @Test
    fun focusMovesBetweenTargetsAndSharedContainersKeepIt() {
        val tree = Tree()
        assertTrue(FocusComposeUtils.clearFocusFrom(tree.a))
        // After the call, a is Active and each of its ancestors is ActiveParent.
        assertEquals(listOf(FocusState.ActiveParent, FocusState.ActiveParent, FocusState.Active),
            listOf(tree.top, tree.container, tree.a).map { it.getFocusState() })
        tree.changes.clear()
        assertTrue(FocusComposeUtils.clearFocusFrom(tree.b))
        // the container and the top hold the focus throughout: they are never told they lost it
        assertEquals(listOf("a Inactive", "b Active"), tree.changes)
        assertEquals(tree.b, tree.owner.getFocusOwner().focusedNode)
        // Outside is not under the container, so the container turns Inactive.
        assertTrue(FocusComposeUtils.clearFocusFrom(tree.outside))
        assertEquals(FocusState.Inactive, tree.container.getFocusState())
        // Deactivating from the top clears the focused node and leaves outside Inactive.
        assertTrue(FocusComposeUtils.deactivateFocus(tree.top, false))
        assertNull(tree.owner.getFocusOwner().focusedNode)
        assertEquals(FocusState.Inactive, tree.outside.getFocusState())
    }

    @Test
    fun focusRequestsRunEnterHandlersOnTheWayInAndExitHandlersOnTheWayOut() {
        val tree = Tree()
        val seen = mutableListOf<String>()
        tree.handlers(tree.container, enter = { seen += "enter" }, exit = { seen += "exit"; it.cancel() })
        FocusComposeUtils.clearFocusFrom(tree.outside)
        // The move into a enters the container from outside, so only the enter handler runs, and
        // the result is None.
        assertEquals(FocusRequestResult.None, FocusComposeUtils.searchAncestorsForFocus(tree.a, 7))
        assertEquals(listOf("enter"), seen)
        FocusComposeUtils.clearFocusFrom(tree.a)
        // Leaving a for outside runs the container's exit handler, whose cancel turns the request
        // into Cancelled.
        assertEquals(FocusRequestResult.Cancelled, FocusComposeUtils.searchAncestorsForFocus(tree.outside, 8))
        assertEquals(listOf("enter", "exit"), seen)
    }

    @Test
    fun refusedFocusMovesChangeNothing() {
        val tree = Tree()
        // With grants off, the owner's requester refuses the request, and a stays Inactive.
        tree.owner.getFocusOwner().ownerFocusRequester.grants = false
        assertFalse(FocusComposeUtils.clearFocusFrom(tree.a))
        assertEquals(FocusState.Inactive, tree.a.getFocusState())
        tree.owner.getFocusOwner().ownerFocusRequester.grants = true
        FocusComposeUtils.clearFocusFrom(tree.a)
        // a is put into Captured.
        tree.a.setFocusState(FocusState.Active, FocusState.Captured)
        // a captured node keeps focus unless forced
        assertFalse(FocusComposeUtils.clearFocusFrom(tree.outside))
        assertEquals(FocusState.Captured, tree.a.getFocusState())
        assertEquals(FocusState.Inactive, tree.outside.getFocusState())
        // The search toward outside is also refused while a is captured.
        assertEquals(FocusRequestResult.Cancelled, FocusComposeUtils.searchAncestorsForFocus(tree.outside, 8))
        // The true flag forces the deactivation, so even the captured a becomes Inactive.
        assertTrue(FocusComposeUtils.deactivateFocus(tree.top, true))
        assertEquals(FocusState.Inactive, tree.a.getFocusState())
    }

    @Test
    fun aHandlerThatMovesFocusElsewhereRedirectsOrCancelsTheRequest() {
        val tree = Tree()
        FocusComposeUtils.clearFocusFrom(tree.outside)
        tree.handlers(tree.container, enter = { FocusComposeUtils.clearFocusFrom(tree.b) })
        // The enter handler moves focus to b while the request for a is running, so the request
        // reports Redirected and b keeps the focus.
        assertEquals(FocusRequestResult.Redirected, FocusComposeUtils.searchAncestorsForFocus(tree.a, 7))
        assertEquals(tree.b, tree.owner.getFocusOwner().focusedNode)
        FocusComposeUtils.clearFocusFrom(tree.outside)
        // configuredMode is set on the type, so it is shared state; with cancelMode the same
        // redirecting handler gives Cancelled.
        FocusStateDirection.configuredMode = FocusStateDirection.cancelMode
        try {
            assertEquals(FocusRequestResult.Cancelled, FocusComposeUtils.searchAncestorsForFocus(tree.a, 7))
        } finally {
            // It is reset in finally so that the mode does not carry over into other tests.
            FocusStateDirection.configuredMode = 0
        }
    }

    @Test
    fun aPartlyWindowedCursorIsCopiedIntoMemory() {
        // A null path gives an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (id INTEGER, score REAL, name TEXT, data BLOB, empty TEXT)")
        // 2000 rows of 2048-byte blobs make about 4,096,000 bytes of blob data, more than one
        // cursor window holds.
        val blob = ByteArray(2048) { it.toByte() }
        // The inserts share one transaction, so they commit once instead of once per row.
        db.beginTransaction()
        for (i in 0 until 2000) {
            db.insert("t", null, ContentValues().apply { put("id", i); put("score", i / 2.0); put("name", "n$i"); put("data", blob) })
        }
        db.setTransactionSuccessful()
        db.endTransaction()
        val database = Database(db)
        val copy = FocusComposeUtils.queryCopyingWindowedCursor(database, Query("SELECT * FROM t ORDER BY id"), true)
        // The large result comes back as an in-memory MatrixCursor holding all rows.
        assertTrue(copy is MatrixCursor)
        assertEquals(2000, copy.count)
        copy.moveToPosition(1999)
        assertEquals(1999L, copy.getLong(0))
        // Row 1999's score is 1999 / 2.0 = 999.5; the empty column was never written, so it reads
        // as null.
        assertEquals(999.5, copy.getDouble(1), 0.0)
        assertEquals("n1999", copy.getString(2))
        assertTrue(blob.contentEquals(copy.getBlob(3)))
        assertTrue(copy.isNull(4))
        copy.close()
        val small = FocusComposeUtils.queryCopyingWindowedCursor(database, Query("SELECT id FROM t WHERE id < ?", arrayOf("5")), true)
        // Five rows (ids 0 to 4) are not copied: the query's own SQLiteCursor is returned.
        assertTrue(small is SQLiteCursor)
        assertEquals(5, small.count)
        small.close()
        // With false, even the large result is left uncopied.
        val uncopied = FocusComposeUtils.queryCopyingWindowedCursor(database, Query("SELECT * FROM t"), false)
        assertTrue(uncopied is SQLiteCursor)
        uncopied.close()
        db.close()
    }

    @Test
    fun aSelectionKeepsTheCompositionWithinItAndAReplaceTouchesOnlyWhatDiffers() {
        val state = TextInputState("hello world")
        state.setComposition(null, 2, 5)
        // The range is given end first and stored as (3, 8); the composition 2–5 is cut back to
        // end at the selection start, 3.
        state.setSelectionRange(8, 3)
        assertEquals(RangePacking.pack(3, 8), state.selection)
        assertEquals(RangePacking.pack(2, 3), state.composition!!.packed)
        state.setComposition(null, 4, 6)
        state.setSelectionRange(3, 8)
        // The composition 4–6 starts inside the selection 3–8, so it is removed.
        assertNull(state.composition)

        // Replacing 6–11 ("world") with "wordy" puts the cursor after the new text, at 6 + 5 = 11.
        state.replaceTextRange(11, 6, "wordy")
        assertEquals("hello wordy", state.text.toString())
        assertEquals(RangePacking.pack(11, 11), state.selection)
        state.setComposition(null, 0, 5)
        state.highlight = "h"
        // Replacing the same text still clears the composition and the highlight, and leaves the
        // cursor at 0 + 5 = 5.
        state.replaceTextRange(0, 5, "hello")
        assertNull(state.composition)
        assertNull(state.highlight)
        assertEquals(RangePacking.pack(5, 5), state.selection)
    }

    @Test
    fun childPagesAreMadeUnderTheirKeyAndRestoredFromSavedState() {
        fun pages(saved: com.arkivanov.essenty.statekeeper.SerializableContainer?): Pair<ChildPagesState, StateKeeperDispatcher> {
            // The dispatcher restores from saved when it is given one; a null saved state starts
            // fresh.
            val keeper = StateKeeperDispatcher(saved)
            val context = DefaultComponentContext(LifecycleRegistry(), keeper)
            val navigation = PagesNavigation<Any>()
            val value = FocusComposeUtils.createDefaultChildPages(context, navigation as navigation.PagesNavigation, String.serializer(),
                { Pages(listOf("first", "second"), 0) } as () -> Unit, { config: Any, _: Any -> "page of $config" }, 0)
            // Selecting page 1 after creation shows that the returned value follows the
            // navigation.
            navigation.select(1)
            return value to keeper
        }
        val (value, keeper) = pages(null)
        val selected = value.value as ChildPages<*, *>
        assertEquals(1, selected.selectedIndex)
        assertEquals("page of second", selected.items[1].instance)
        // Saving the first keeper and restoring from it yields the same configurations in the same
        // order.
        val (restored, _) = pages(keeper.save())
        assertEquals(listOf("first", "second"), (restored.value as ChildPages<*, *>).items.map { it.configuration })
    }

    // --- the conversation frame ---

    private class Conversation(state: ComponentUiState) : ConversationComponent {
        /**
         * The fake returns fixed flows and records what the frame sends it: model picks in picked,
         * and the active flag in shown.
         */
        val conversationChat = ConversationChat(state)
        val picked = mutableListOf<Any?>()
        var shown = false
        private val pages = MutableValue<ChildPages<*, *>>(ChildPages(listOf(com.arkivanov.decompose.Child.Created("page", "page")), 0))
        override fun getChat() = conversationChat
        /**
         * Each call returns a new flow with the two models, fast selected.
         */
        override fun getModelFlow() = MutableStateFlow(ModelState(listOf("fast", "expert"), "fast"))
        override fun onGrokModelEvent(event: Any?) { picked += event }
        override fun getPages(): ChildPagesState = pages
        override fun onPageSelected(index: Int) = Unit
        override fun getTitle() = MutableStateFlow<String?>("Trip plans")
        override fun setActive(active: Boolean) { shown = active }
    }

    /**
     * The red overlay, white surface and black content are the colours that the top-bar pixel
     * checks below compute with.
     */
    private val colors = AppColorScheme(
        Color.Gray, content = Color.Black.value.toLong(), surface = Color.White.value.toLong(), overlay = Color.Red.value.toLong(),
        primaryText = 0, secondaryText = 0, sheetBackground = 0, accentColor = 0, onAccentColor = 0,
    )

    private fun scene(content: @Composable () -> Unit) = mainLooperScene(400, 600) {
        CompositionLocalProvider(LocalContext provides app, ColorSchemeLocals.LocalColorScheme provides colors) { content() }
    }

    /** Renders frames from [start] seconds on, two seconds' worth, so that state changes and animations settle; the last one. */
    private fun ImageComposeScene.settle(start: Int): Bitmap =
        (0..20).map { renderFrame(start * 1_000_000_000L + it * 100_000_000L) }.last().let { Bitmap.makeFromImage(it) }

    /**
     * Each settle below starts after the previous one ended (settle(0) ends at 2 s, settle(3)
     * starts at 3 s), so the frame clock only moves forward.
     */
    private fun frame(component: Conversation) = scene {
        FocusComposeUtils.showScaffoldComponent(object : ChatState {}, component, ScheduleState(), PaddingValues(0.dp), true, Modifier,
            ComposerImpl.wrap(currentComposer), 0)
    }

    @Test
    fun theConversationFrameShowsItsTopBarSelectorBodyAndDialogs() {
        val component = Conversation(ComponentUiState(mode = ChipMode.Disconnected, lines = listOf("Hello there")))
        val scene = frame(component)
        scene.settle(0)
        // The frame marked the component active when shown.
        assertTrue(component.shown)
        assertTrue(scene.texts().containsAll(listOf("Trip plans", "fast", "expert", "Hello there")))
        // Clicking the "expert" entry sends that name back through onGrokModelEvent.
        scene.click("expert")
        assertEquals(listOf<Any?>("expert"), component.picked)
        // the top bar is blurred with the overlay at the Disconnected alpha, 0.4
        var pixel = scene.settle(3).getColor(380, 10)
        assertEquals(Color.Red.copy(alpha = 0.4f).compositeOver(Color.White).toArgb(), pixel)
        component.conversationChat.getStore().getState().value = ComponentUiState(mode = ChipMode.Connected)
        // In Connected mode the overlay's alpha is 0.6.
        pixel = scene.settle(6).getColor(380, 10)
        assertEquals(Color.Red.copy(alpha = 0.6f).compositeOver(Color.White).toArgb(), pixel)
        component.conversationChat.getStore().getState().value = ComponentUiState(enabled = true)
        pixel = scene.settle(9).getColor(380, 10)
        // With the state enabled, no overlay is drawn, and the pixel is the plain content colour.
        assertEquals(Color.Black.toArgb(), pixel)

        component.conversationChat.dialogHost.show(MessageDialog("Saved"))
        scene.settle(12)
        assertTrue("Saved" in scene.texts())
        var confirmed = false
        // The confirm dialog shows the warning text, and its Confirm button runs the given
        // onConfirm.
        component.conversationChat.dialogHost.show(ConfirmDialog(true), onConfirm = { confirmed = true })
        scene.settle(15)
        assertTrue("This can't be undone. Continue?" in scene.texts())
        scene.click("Confirm")
        assertTrue(confirmed)
        scene.close()
    }

    @Test
    fun theStatusBannerAndTheEmptyStateSendTheirClicks() {
        val events = mutableListOf<Any?>()
        // The states map to clicks 0, 1 and 2 in order: true → 0, false → 1 and null → 2.
        for (state in listOf(true, false, null)) {
            val scene = scene {
                FocusComposeUtils.showStatusBanner(state, { events += it }, Modifier, 0L, ComposerImpl.wrap(currentComposer), 0, 8)
            }
            scene.renderFrame()
            if (state == false) {
                assertTrue("Offline" in scene.texts())
                scene.click("Offline")
            } else {
                // Without an "Offline" label to click, the first node with a click action is
                // invoked directly.
                scene.nodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            }
            scene.close()
        }
        assertEquals(listOf<Any?>(0, 1, 2), events)
        val empty = scene { FocusComposeUtils.showEmptyState({ events += it }, Modifier, 0L, ComposerImpl.wrap(currentComposer), 0, 4) }
        empty.renderFrame()
        empty.click("Open in browser")
        // The empty state's button hands the callback a UriHandler.
        assertTrue(events.last() is androidx.compose.ui.platform.UriHandler)
        empty.close()
    }
}
