/*
 * Tests for the recently deleted conversations screen, backed by the in-memory conversation server
 * exposed by the service locator. They cover paging and the load error, restoring and permanently
 * deleting with a per-item loading mark that is dropped when the call fails, saving and restoring
 * the sheet and dialog state, and the Compose output for each state. A component is either opened
 * through the activity's root navigation or built straight from its module with a lifecycle the
 * test drives itself. awaitUntil pumps the main looper until background loads settle. Holding the
 * server's monitor freezes its answer so that intermediate states can be checked.
 */
package app.grok.recentlydeleted

import ai.x.grok.GrokApplication
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ai.x.grok.main.GrokActivity
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.router.stack.replaceAll
import navigation.HomeScreen
import navigation.RecentlyDeletedScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import conversation.ConversationId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import screens.ScreenContent

@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Getters, so every access goes through the application of the current test.
     */
    private val graph get() = app.serviceLocator as ServiceLocatorImpl
    private val server get() = graph.conversationServer

    /**
     * Lazy, so an activity is built only by tests that call opened(); the others build components
     * directly.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }

    /** Opens the screen over home through the root navigation, and gives the component it made. */
    private fun opened(): RecentlyDeletedComponent {
        val screens = activity.get().root.childStack.value.active.instance
        // Replaces the whole stack, leaving home underneath and the recently deleted screen on
        // top.
        screens.navigation.replaceAll(HomeScreen(), RecentlyDeletedScreen)
        return screens.stack.value.active.instance.component as RecentlyDeletedComponent
    }

    /**
     * Takes a state keeper so a test can feed in saved state. The lifecycle is resumed only after
     * the component exists, so it goes through create, start and resume.
     */
    private fun component(stateKeeper: StateKeeperDispatcher = StateKeeperDispatcher()): RecentlyDeletedComponent {
        val lifecycle = LifecycleRegistry()
        val component = graph.recentlyDeletedModule.create(DefaultComponentContext(lifecycle, stateKeeper), Unit)
        lifecycle.resume()
        return component
    }

    private fun RecentlyDeletedComponent.list() = state.value.recentlyDeletedState

    /**
     * Casts without checking, so callers must first wait until the list holds RecentlyDeletedData.
     */
    private fun RecentlyDeletedComponent.titles() = (list() as RecentlyDeletedData).items.map { it.historyItem.title }

    /**
     * Polls for at most 10 s of real time. Each round drains the main looper, then checks, then
     * sleeps 2 ms so background threads can progress; the test fails at the deadline.
     */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(2)
        }
    }

    /**
     * Each id becomes a soft-deleted conversation titled "Title <id>".
     */
    private fun addDeleted(vararg ids: String) = ids.forEach { server.addConversation(it, "Title $it", softDeleted = true) }

    /**
     * With false, this lists the conversations that are not soft-deleted, as the restore
     * assertions show.
     */
    private fun liveIds() = server.listConversations(false, 100, null).conversations.map { it.conversationId }

    @Test
    fun listsPageByPageAndShowsTheError() {
        (1..25).forEach { server.addConversation("c$it", "Chat $it", softDeleted = it != 3) }
        val component = opened()
        assertEquals(RecentlyDeletedLoadingState, component.list())
        awaitUntil { component.list() is RecentlyDeletedData }
        val first = component.list() as RecentlyDeletedData
        // The first page holds chats 1 to 21 without 3, which is 20 items. Four remain, so more
        // can be loaded.
        assertEquals((1..21).filter { it != 3 }.map { "Chat $it" }, component.titles())
        assertTrue(first.canLoadMore)

        // The next page brings the last four, for 24 in total, and nothing is left to load.
        component.onAction(LoadMoreAction)
        awaitUntil { component.titles().size == 24 }
        assertEquals((1..25).filter { it != 3 }.map { "Chat $it" }, component.titles())
        assertEquals(false, (component.list() as RecentlyDeletedData).canLoadMore)

        // From here on the server refuses calls, so a freshly built component ends in the error
        // state.
        server.reachable = false
        val unreachable = component()
        awaitUntil { unreachable.list() == RecentlyDeletedErrorState }
    }

    @Test
    fun restoresAConversationAndKeepsItWhenTheCallFails() {
        addDeleted("a", "b")
        val component = component()
        awaitUntil { component.list() is RecentlyDeletedData }

        // Clicking an item opens the menu sheet for that conversation.
        component.onAction(OnItemClickedAction(ConversationId("a")))
        assertEquals(Visible(ConversationId("a")), component.state.value.menuSheetState)
        synchronized(server) { // holds the server's answer back while the loading mark is checked
            component.onAction(RestoreConversationClickedAction(ConversationId("a")))
            assertEquals(MenuSheetHiddenState, component.state.value.menuSheetState)
            // The restore closes the sheet and marks only "a" as loading while the answer is held
            // back.
            assertEquals(listOf(true, false), (component.list() as RecentlyDeletedData).items.map { it.isLoading })
        }
        // Once the server answers, "a" leaves this list and shows up among the live conversations.
        awaitUntil { component.titles() == listOf("Title b") }
        assertEquals(listOf("a"), liveIds())

        // The restore of "b" fails, so "b" stays in the list and only its loading mark is cleared.
        server.deleteConversation("b") // gone from the server before the restore reaches it
        component.onAction(RestoreConversationClickedAction(ConversationId("b")))
        awaitUntil { (component.list() as RecentlyDeletedData).items.none { it.isLoading } }
        assertEquals(listOf("Title b"), component.titles())
    }

    @Test
    fun deletesForGoodAfterTheConfirmationAndKeepsItWhenTheCallFails() {
        addDeleted("a", "b")
        val component = component()
        awaitUntil { component.list() is RecentlyDeletedData }

        // Delete from the sheet closes the sheet and opens the confirmation for the same id.
        component.onAction(OnItemClickedAction(ConversationId("a")))
        component.onAction(DeleteConversationClickedAction(ConversationId("a")))
        assertEquals(MenuSheetHiddenState, component.state.value.menuSheetState)
        assertEquals(DeleteConfirmationVisible(ConversationId("a")), component.state.value.deleteConfirmationDialogState)
        // Dismissing closes the dialog. Draining the looper shows that no delete ran and both
        // items remain.
        component.onAction(DismissDeleteConfirmationAction)
        assertEquals(DeleteConfirmationHiddenState, component.state.value.deleteConfirmationDialogState)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Title a", "Title b"), component.titles())

        // Only a confirmed delete removes the conversation for good: it is in neither the deleted
        // list nor the live one.
        component.onAction(DeleteConversationClickedAction(ConversationId("a")))
        component.onAction(ConfirmDeleteAction(ConversationId("a")))
        assertEquals(DeleteConfirmationHiddenState, component.state.value.deleteConfirmationDialogState)
        awaitUntil { component.titles() == listOf("Title b") }
        // With true, only the soft-deleted conversations are listed, and "b" is the only one left.
        assertEquals(listOf("b"), server.listConversations(true, 100, null).conversations.map { it.conversationId })
        assertEquals(emptyList<String>(), liveIds())

        // Same failure path as the restore: "b" is already gone, so the confirmed delete fails and
        // "b" stays.
        server.deleteConversation("b")
        synchronized(server) {
            component.onAction(ConfirmDeleteAction(ConversationId("b")))
            assertTrue((component.list() as RecentlyDeletedData).items.single().isLoading)
        }
        awaitUntil { (component.list() as RecentlyDeletedData).items.none { it.isLoading } }
        assertEquals(listOf("Title b"), component.titles())
    }

    @Test
    fun theSheetAndTheDialogSurviveSavingAndRestoring() {
        addDeleted("a")
        // A shared dispatcher, so save() captures whatever the component registered with it.
        val stateKeeper = StateKeeperDispatcher()
        val component = component(stateKeeper)
        // Click, delete, click: the sheet is closed by delete and reopened by the second click, so
        // both the sheet and the dialog are visible when saved.
        component.onAction(OnItemClickedAction(ConversationId("a")))
        component.onAction(DeleteConversationClickedAction(ConversationId("a")))
        component.onAction(OnItemClickedAction(ConversationId("a")))
        val saved = stateKeeper.save()

        // A new component built from the saved bundle gets both the sheet and the dialog back.
        val restored = component(StateKeeperDispatcher(saved)).state.value
        assertEquals(Visible(ConversationId("a")), restored.menuSheetState)
        assertEquals(DeleteConfirmationVisible(ConversationId("a")), restored.deleteConfirmationDialogState)

        // the hand-written serializers read what the generated ones write
        val json = Json.encodeToString(State.serializer(), component.state.value.copy(recentlyDeletedState = RecentlyDeletedErrorState))
        // The state is encoded with the error list state, and each field is then decoded on its
        // own.
        val fields = Json.parseToJsonElement(json).jsonObject
        // Unchecked cast, so any serializer object can be passed in without its type parameter.
        fun <T> read(serializer: Any, field: String) = Json.decodeFromJsonElement(serializer as KSerializer<T>, fields.getValue(field))
        assertEquals(restored.menuSheetState, read<MenuSheetState>(DeferredValueSupplier(3)(), "menuSheetState"))
        assertEquals(restored.deleteConfirmationDialogState, read<DeleteConfirmationDialogState>(DeleteConfirmationDialogStateSerializer.serializer(), "deleteConfirmationDialogState"))
        assertEquals(RecentlyDeletedErrorState, read<RecentlyDeletedState>(RecentlyDeletedStateSerializer.serializer(), "recentlyDeletedState"))
    }

    /**
     * Renders a frame first so the latest state is drawn. Unmerged semantics keep each text node
     * separate.
     */
    private fun ImageComposeScene.texts(): List<String> {
        renderFrame()
        return texts(merged = false)
    }

    /**
     * A 480×1200 scene on the main looper. The app is provided as LocalContext so the screen can
     * resolve its strings.
     */
    private fun scene(component: RecentlyDeletedComponent) = mainLooperScene(480, 1200) {
        CompositionLocalProvider(LocalContext provides app) { ScreenContent.content(component, Modifier, currentComposer, 0) }
    }

    @Test
    fun rendersEachState() {
        val empty = component()
        val emptyScene = scene(empty)
        // Before the first load there is only the title and the loading text.
        assertEquals(listOf("Recently deleted", "Loading…"), emptyScene.texts())
        awaitUntil { empty.list() is RecentlyDeletedData }
        // An empty result shows the empty message instead of a list.
        assertEquals(listOf("Recently deleted", "No recently deleted conversations"), emptyScene.texts())
        emptyScene.close()

        (1..25).forEach { server.addConversation("c$it", "Chat $it", softDeleted = true) }
        val component = component()
        val scene = scene(component)
        // Twenty items is one page, the refreshed first load.
        awaitUntil { (component.list() as? RecentlyDeletedData)?.items?.size == 20 } // the first page, refreshed
        // The footer shows the loading text while more pages remain.
        assertEquals(listOf("Recently deleted") + (1..20).map { "Chat $it" } + "Loading more…", scene.texts())
        awaitUntil { component.titles().size == 25 } // the list's end asked for the next page
        component.onAction(OnItemClickedAction(ConversationId("c1")))
        // The sheet's two actions are the last texts drawn.
        assertEquals(listOf("Restore", "Delete"), scene.texts().takeLast(2))
        component.onAction(DeleteConversationClickedAction(ConversationId("c1")))
        // Delete from the sheet brings up the confirmation dialog on screen.
        assertTrue(scene.texts().containsAll(listOf("Delete conversation?", "Cancel")))
        scene.close()

        // Every call now fails, so a new component renders the load error message.
        server.reachable = false
        val failed = component()
        val errorScene = scene(failed)
        awaitUntil { failed.list() == RecentlyDeletedErrorState }
        assertEquals(listOf("Recently deleted", "Couldn't load the recently deleted conversations"), errorScene.texts())
        errorScene.close()
    }
}
