/*
 * Runs the app's screens under Robolectric and checks what they draw and what they do. A
 * GrokActivity is built once per test instance. open replaces its Decompose stack with HomeScreen
 * plus a target, and shown draws ScreenContent for that stack into an ImageComposeScene; other
 * tests draw one AbstractComposeDecoder composable alone around a wrapped ComposerImpl. Tests read
 * merged semantics nodes for texts and editable fields, fire click and set-text actions, and check
 * results against the tasksServer and conversationServer from the service locator. Every action
 * helper idles the main looper afterwards, so work posted there lands before the next read.
 */
package app.chat.ui

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import app.chat.AttachmentLambda
import app.chat.ScreenLambda
import app.chat.SectionLambda
import app.chat3.ChatMessage
import app.chat3.ChatMessageContent
import app.chat3.CopyPressed
import app.chat3.FollowUp
import app.chat3.FollowUpKind
import app.chat3.Suggestion
import app.chat3.ChoiceListState
import app.di.ConversationEvent
import app.di.ConversationScreen
import app.chat3.RichTextStyle
import app.profile.ProfileEvent
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import geometry.Bounds
import geometry.Offsets
import grok_api_v2.CreateTaskScheduleRequest
import grok_api_v2.GrokTaskMessage
import grok_api_v2.TaskCadence
import history.ConversationTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import navigation.HistoryScreen
import navigation.HomeScreen
import navigation.ProfileScreen
import navigation.RecentlyDeletedScreen
import navigation.Screen
import navigation.TasksScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runtime.ComposerImpl
import screens.ScreenContent
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import theme.ThemeMode
import java.util.UUID

/** The screens and helpers of AbstractComposeDecoder, where the program shows them. */
@RunWith(RobolectricTestRunner::class)
class SharedScreenFileTest {
    /**
     * app and graph are getters, so each read fetches the Robolectric application again and casts
     * its serviceLocator.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph get() = app.serviceLocator as ServiceLocatorImpl
    /**
     * Built on first use and kept for the rest of the test; setup drives the activity through
     * create, start and resume, so root.childStack exists when screens is first read.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    /**
     * Read afresh on every use, so after any navigation it follows whichever child is active in
     * the root stack.
     */
    private val screens get() = activity.get().root.childStack.value.active.instance
    /**
     * D is only a shorter name for AbstractComposeDecoder, used by the direct helper calls below.
     */
    private val D = AbstractComposeDecoder

    /**
     * Runs every task queued on the main looper, including coroutines dispatched to
     * Dispatchers.Main, before the test goes on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resetting to HomeScreen alone first means the second replaceAll always starts from a
     * one-entry stack, so the target ends directly on top of HomeScreen; after idling, the top
     * child's component is returned for direct checks.
     */
    private fun open(screen: Screen): Any? {
        screens.navigation.replaceAll(HomeScreen())
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        return screens.stack.value.active.instance.component
    }

    /**
     * Every scene is 480 by 1600 pixels and provides the test's activity as LocalContext, so
     * composables that read resources or open dialogs get that activity.
     */
    private fun scene(content: @Composable () -> Unit) = mainLooperScene(480, 1600) {
        CompositionLocalProvider(LocalContext provides activity.get(), content = content)
    }

    /** Runs a decompiled composable as its callers do: with the wrapped composer. */
    private fun decompiled(block: (ComposerImpl) -> Unit) = scene { block(ComposerImpl.wrap(currentComposer)) }

    /**
     * Draws the whole screen stack as the activity would, so a scene made before a navigation
     * still follows it.
     */
    private fun shown() = scene { ScreenContent.content(screens, Modifier, currentComposer, 0) }

    /** The merged nodes once the scene has drawn what its state changes bring. */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        // The first frame can post effects and coroutines to the main looper; idling runs them and
        // the second frame draws the state they set, so a read right after a click sees its
        // results.
        renderFrame()
        idle()
        renderFrame()
        return nodes(merged = true)
    }

    /**
     * Flattens every Text entry of each merged node into one list, so a node holding several texts
     * contributes each, and a label drawn twice appears twice.
     */
    private fun ImageComposeScene.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun ImageComposeScene.click(label: String) {
        // last picks the latest clickable node whose text matches exactly, in traversal order;
        // where "Recipes" shows both as a search row and as a list row, this reaches the list row.
        // A label with no match throws NoSuchElementException.
        nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun ImageComposeScene.clickParentOf(label: String) {
        val nodes = nodes()
        // Unlike click, this takes the first node bearing the text, even one without an action,
        // then climbs to the nearest clickable ancestor; with none on the way, the !! throws a
        // NullPointerException.
        val target = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        var node: SemanticsNode? = target
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun ImageComposeScene.type(field: Int, text: String) {
        // field indexes the editable nodes in traversal order, so 0 is the first text field shown;
        // SetText replaces the whole content rather than appending to it.
        nodes().filter { SemanticsProperties.EditableText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    private fun ImageComposeScene.fields() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 2 ms between checks, for
     * results that come from work off the main thread; past the deadline the assertion fails with
     * "timed out".
     */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun theTasksScreensCreateTaskAndARowOpenTheTaskEditorAndAFailureShows() {
        // The tasks screen starts empty here, showing only its empty-state text and the create
        // button.
        open(TasksScreen)
        val scene = shown()
        assertTrue(scene.texts().containsAll(listOf("No tasks yet", "Create task")))
        scene.click("Create task")
        assertEquals(listOf("", ""), scene.fields()) // a new task's editor: its title and prompt
        scene.type(0, "Morning news")
        scene.type(1, "Summarize the news")
        // Saving the new title and prompt stores exactly one task on the server and closes the
        // sheet, so no editable field remains.
        scene.click("Save")
        assertEquals(listOf("Morning news"), graph.tasksServer.tasks().map { it.title })
        assertTrue(scene.texts().containsAll(listOf("Morning news", "Every day")))
        assertTrue(scene.fields().isEmpty()) // the sheet closed

        scene.clickParentOf("Morning news")
        assertEquals(listOf("Morning news", "Summarize the news"), scene.fields()) // that task's editor

        // This component's first lambda throws "offline" and its second throws "no editor"; drawn
        // alone, its screen must show the load failure instead of a list.
        val failing = tasklist.TasksComponent(DefaultComponentContext(LifecycleRegistry()), Dispatchers.Main.immediate, { error("offline") }) { _, _, _ -> error("no editor") }
        assertTrue("Tasks could not be loaded." in decompiled { D.tasksScreen(failing, null, it, 0, 2) }.texts())
    }

    /** The tasks screen drawn over one saved daily task, "Morning news". */
    private fun tasksWithMorningNews(): ImageComposeScene {
        val schedule = CreateTaskScheduleRequest(TaskCadence.DAILY, true, "device", "Morning news")
        // The task is stored before the screen opens, so the list loads with it already present.
        runBlocking { graph.tasksServer.upsertTask(GrokTaskMessage("", "Morning news", "Summarize", schedule, true, false)) }
        open(TasksScreen)
        return shown()
    }

    @Test
    fun theTasksListShowsTheTitleSavedInTheEditor() {
        val scene = tasksWithMorningNews()
        scene.clickParentOf("Morning news")
        // Field 0 of the editor is the title; replacing it and saving must rename the row and
        // leave no trace of the old title.
        scene.type(0, "Evening news")
        scene.click("Save")
        val texts = scene.texts()
        assertTrue("Evening news" in texts)
        assertFalse("Morning news" in texts)
    }

    @Test
    fun withTasksListedCreateTaskMakesASecondAndAThird() {
        val scene = tasksWithMorningNews()
        for (title in listOf("Evening news", "Recipes")) {
            scene.click("Create task")
            scene.type(0, title)
            scene.type(1, "Tell me")
            scene.click("Save")
        }
        // The server keeps creation order: the stored task first, then the two made through the
        // editor.
        assertEquals(listOf("Morning news", "Evening news", "Recipes"), graph.tasksServer.tasks().map { it.title })
        assertTrue(scene.texts().containsAll(listOf("Morning news", "Evening news", "Recipes", "Create task")))
    }

    @Test
    fun eachTaskShowsTheStatusTheTasksServerGivesIt() {
        // 24 * 60 + 10 * 60 = 1440 + 600 = 2040, one day plus ten hours counted in minutes.
        val weekly = CreateTaskScheduleRequest(TaskCadence.WEEKLY, true, "device", "Morning news", 24 * 60 + 10 * 60) // Tuesday 10:00 UTC
        // This schedule passes false where the weekly one passes true, and the screen shows one
        // task as Paused.
        val paused = CreateTaskScheduleRequest(TaskCadence.DAILY, false, "device", "Recipes")
        runBlocking {
            graph.tasksServer.upsertTask(GrokTaskMessage("", "Morning news", "Summarize", weekly, true, false))
            graph.tasksServer.upsertTask(GrokTaskMessage("", "Recipes", "Suggest one", paused, true, false))
        }
        val tasks = open(TasksScreen) as tasklist.TasksComponent
        assertTrue(shown().texts().containsAll(listOf("Scheduled", "Paused")))
        val now = java.time.Instant.now()
        // The expected run is the next Tuesday 10:00 UTC strictly after now: nextOrSame keeps
        // today if it is Tuesday, and a time not after now moves on a week, so on a Tuesday at
        // 11:00 UTC it is the following Tuesday.
        val tuesday = java.time.LocalDate.now(java.time.ZoneOffset.UTC).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.TUESDAY))
            .atTime(10, 0).toInstant(java.time.ZoneOffset.UTC).let { if (it.isAfter(now)) it else it.plus(java.time.Duration.ofDays(7)) }
        // The first task in the loaded list is the weekly one, stored first, and its status must
        // equal Scheduled at that instant with isPaused false.
        val status = ((tasks.getState().value as results.Success).data as tasklist.TaskListData).tasks.first().status
        assertEquals(grok.tasks.Scheduled(kotlin.time.Instant.fromEpochSeconds(tuesday.epochSecond), isPaused = false), status)
    }

    @Test
    fun historyShowsItsSearchResultsAndFailure() {
        val rows = listOf(ConversationTitle("a", "Trip plans", "Yesterday"), ConversationTitle("b", "Recipes", "Today"))
        val picked = mutableListOf<Any?>()
        val onClick: (Any?) -> Any? = { picked += it }
        // Clicking a row hands the ConversationTitle itself, not its id, to onClick.
        val results = decompiled { D.historySearchState(history.SearchResults(rows, "b"), layout.FixedPadding(0f, 0f, 0f, 0f), Modifier, null, onClick, it, 0) }
        assertTrue(results.texts().containsAll(listOf("Trip plans", "Yesterday", "Recipes")))
        results.clickParentOf("Recipes")
        assertEquals(rows[1], picked.single())
        val failed = decompiled { D.historySearchState(history.SearchFailed, layout.FixedPadding(0f, 0f, 0f, 0f), Modifier, null, onClick, it, 0) }
        assertTrue("Something went wrong. Please try again." in failed.texts())
        // the restart lambdas that the search state and its result list register redraw them from the arguments they keep
        val key: (Any?) -> Any? = { (it as ConversationTitle).id }
        // The two restarts take key, onClick and Modifier in different orders; both must still
        // route a row click to onClick, so picked grows to rows[1], rows[0], rows[1].
        decompiled { groups.FiveArgRestart(history.SearchResults(rows), PaddingValues(0.dp), Modifier, key, onClick, 0).invoke(it, 0) }.clickParentOf("Trip plans")
        decompiled { groups.FiveArgRestart(history.SearchResults(rows), PaddingValues(0.dp), key, onClick, Modifier, 0).invoke(it, 0) }.clickParentOf("Recipes")
        assertEquals(listOf(rows[1], rows[0], rows[1]), picked)
    }

    @Test
    fun aHistoryDeleteOfOneOrAllIsConfirmedOrDismissedAndMovesThemToTheRecentlyDeleted() {
        val server = graph.conversationServer
        listOf("h1" to "Trip plans", "h2" to "Recipes", "h3" to "Weekend").forEach { (id, title) -> server.addConversation(id, title) }
        // deleted reads back through the server call with true, which after each delete must list
        // exactly the removed ids.
        fun deleted() = server.listConversations(true, 50, null).conversations.map { it.conversationId }
        val shownHistory = open(HistoryScreen) as history.ConversationHistoryComponent
        // The test waits until the component's search state holds exactly these ids, in this
        // order.
        fun loaded(ids: List<String>) = awaitUntil { (shownHistory.searchState.value as? history.SearchResults)?.items?.map { it.id } == ids }
        loaded(listOf("h1", "h2", "h3"))
        val scene = shown()
        assertEquals(2, scene.texts().count { it == "Trip plans" }) // the search row and the list row
        assertFalse("No conversations yet" in scene.texts())
        scene.click("Recipes") // the list's row
        // A click on a row asks for confirmation first; Cancel closes the dialog and deletes
        // nothing.
        assertTrue("This conversation will be deleted." in scene.texts())
        scene.click("Cancel")
        assertFalse("Delete conversation?" in scene.texts())
        scene.click("Recipes")
        scene.click("Delete")
        loaded(listOf("h1", "h3"))
        assertEquals(listOf("h2"), deleted())
        assertFalse("Recipes" in shown().texts()) // a new scene: the shown one still animates the search results

        scene.click("Delete all")
        assertTrue("All your conversations will be deleted." in scene.texts())
        scene.click("Cancel")
        // With the server unreachable, delete-all fails, the search state turns to SearchFailed,
        // and the earlier single deletion stays the only one.
        server.reachable = false
        scene.click("Delete all")
        scene.click("Delete")
        awaitUntil { shownHistory.searchState.value == history.SearchFailed }
        assertTrue("Something went wrong. Please try again." in scene.texts())
        server.reachable = true
        assertEquals(listOf("h2"), deleted())
        // Once the server is reachable again, delete-all removes all three, the list empties, and
        // Delete all is no longer offered.
        scene.click("Delete all")
        scene.click("Delete")
        loaded(emptyList())
        assertEquals(listOf("h1", "h2", "h3"), deleted())
        val empty = shown().texts()
        assertTrue(empty.containsAll(listOf("No history", "No conversations yet")))
        assertFalse("Delete all" in empty)
    }

    @Test
    fun aConversationOpensTheHistoryWhoseRowOpensItsConversationOrWhoseSearchFails() {
        graph.conversationServer.addConversation("h1", "Trip plans")
        graph.conversationServer.addConversation("h2", "Recipes")
        // Starts from a fresh HomeScreen and sends OpenHistory to its conversation component, so
        // the history is reached through that event rather than through open.
        fun openHistory() {
            screens.navigation.replaceAll(HomeScreen())
            idle()
            (screens.stack.value.active.instance.component as ConversationScreen).conversation.handleEvent(ConversationEvent.OpenHistory)
            idle()
            assertEquals(HistoryScreen, screens.stack.value.active.configuration)
        }
        openHistory()
        val history = shown()
        awaitUntil { history.texts().containsAll(listOf("Trip plans", "Recipes")) }
        history.clickParentOf("Recipes")
        // Choosing a row replaces the history with a HomeScreen for that conversation id on top of
        // the plain one, leaving two entries.
        assertEquals(listOf(HomeScreen(), HomeScreen("h2")), screens.stack.value.items.map { it.configuration })

        // The next history opens against an unreachable server and must show the generic failure
        // text.
        graph.conversationServer.reachable = false
        openHistory()
        val failed = shown()
        awaitUntil { "Something went wrong. Please try again." in failed.texts() }
    }

    @Test
    fun theHistoryDrawsItsLoadingOpensTheRecentlyDeletedAndReloadsWhenTheUserComesBack() {
        val server = graph.conversationServer
        server.addConversation("h1", "Trip plans")
        server.addConversation("h2", "Recipes", softDeleted = true)
        // The progress bar is checked while the monitor is held; once the block returns, the load
        // can finish and the same scene later shows the titles.
        val historyScene = synchronized(server) { // holds the server's answer back: the load runs off the main thread
            open(HistoryScreen)
            val loading = shown()
            assertTrue(loading.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
            loading
        }
        awaitUntil { historyScene.texts().contains("Trip plans") }
        // A soft-deleted conversation stays out of the history list but is offered on the Recently
        // deleted screen.
        assertFalse("Recipes" in historyScene.texts())

        historyScene.click("Recently deleted")
        assertEquals(RecentlyDeletedScreen, screens.stack.value.active.configuration)
        val deleted = shown()
        awaitUntil { "Recipes" in deleted.texts() }
        deleted.clickParentOf("Recipes")
        deleted.click("Restore")
        // After the restore, listConversations with false must count both conversations.
        awaitUntil { server.listConversations(false, 50, null).conversations.size == 2 }
        // The back press pops the stack to the history, whose component must load again and now
        // hold both rows.
        @Suppress("DEPRECATION") activity.get().onBackPressed()
        idle()
        assertEquals(HistoryScreen, screens.stack.value.active.configuration)
        val reloaded = screens.stack.value.active.instance.component as history.ConversationHistoryComponent
        awaitUntil { (reloaded.searchState.value as history.SearchResults).items.size == 2 }
        assertEquals(2, shown().texts().count { it == "Recipes" }) // the search row and the list row
    }

    @Test
    fun theProfileEditScreenEditsItsFieldsAndOpensTheBirthDatePicker() {
        val component = open(ProfileScreen) as userprofile.ProfileComponent
        // The name is set through the component before drawing, so the first editable field
        // already holds "Ada" while the second, the username, is still empty.
        component.sendEvent(ProfileEvent.NameChanged("Ada"))
        val scene = decompiled { D.userProfileScreen(component, Modifier, it, 0) }
        assertTrue(scene.texts().containsAll(listOf("Your details", "Birth date")))
        assertEquals(listOf("Ada", ""), scene.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        scene.nodes().filter { SemanticsProperties.EditableText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("ada1"))
        idle()
        assertEquals("ada1", component.state.value.profile.username)
        // The birth date row shows "—" here, and clicking it opens the date picker.
        scene.click("—")
        assertTrue(scene.texts().containsAll(listOf("Cancel", "Select date"))) // the birth-date picker opened
        scene.click("Cancel")
        assertFalse("Select date" in scene.texts())
    }

    @Test
    fun suggestionChipsTheUserMessageAndThePillTabs() {
        // The column draws each chip of the set and hands the clicked FollowUp itself back through
        // the lambda.
        val chips = setOf(FollowUp(FollowUpKind.SUGGESTION, Suggestion("Tell me more")), FollowUp(FollowUpKind.SUGGESTION, Suggestion("Why?")))
        val picked = mutableListOf<Any?>()
        val column = decompiled { D.suggestionsColumn(0, it, Modifier, chips, { s: Any? -> picked += s }) }
        assertTrue(column.texts().containsAll(listOf("Tell me more", "Why?")))
        column.clickParentOf("Why?")
        assertEquals(chips.last(), picked.single())

        val events = mutableListOf<Any?>()
        val item = chatMessage()
        // The provider's invoke returns the same ChatMessage, and Copy wraps it in CopyPressed as
        // the only event sent.
        val provider = object : actions.ClickAction { override fun invoke(): Any? = item }
        val bubble = decompiled { D.userMessage(theme.HostScreenScope, "hello there", true, emptyList<Any>(), provider, { e: Any? -> events += e }, true, Modifier, it, 0) }
        assertTrue(bubble.texts().containsAll(listOf("hello there", "Copy", "Edit")))
        bubble.click("Copy")
        assertEquals(CopyPressed(item), events.single())
        // A message made only of a space draws no texts at all, not even the Copy and Edit
        // actions.
        assertTrue(decompiled { D.userMessage(theme.HostScreenScope, " ", true, emptyList<Any>(), provider, { _: Any? -> }, true, Modifier, it, 0) }.texts().isEmpty())

        val clicks = mutableListOf<Pair<Any?, Any?>>()
        val tabs = decompiled {
            // The label lambda draws each tab's value as Text, so tabs can be found by their
            // strings.
            val label = lambdas.ComposableLambdas.composableLambda(1, { t: Any?, c: Any?, _: Any? ->
                composable.compose(c as androidx.compose.runtime.Composer) { androidx.compose.material3.Text(t as String) }
            }, it)
            D.tabRow(0, listOf("Images", "Videos"), label, { i: Any?, t: Any? -> clicks += i to t }, Modifier, 0L, it, 0, 0x30)
        }
        tabs.clickParentOf("Videos")
        // The click callback gets the tab's index and value, here 1 and "Videos".
        assertEquals(1 to "Videos", clicks.single())
    }

    private fun chatMessage() = ChatMessage(ChatMessageContent(text = "hello there"))

    @Test
    fun theHelpersAtTheirPublicCalls() {
        // the theme mode from the system: STANDARD in inspection mode
        var mode: ThemeMode? = null
        // The scene renders one frame to run the composition that captures mode.
        scene { CompositionLocalProvider(LocalInspectionMode provides true) { mode = D.themeModeFromSystem(ComposerImpl.wrap(currentComposer)) } }.renderFrame()
        assertEquals(ThemeMode.STANDARD, mode)

        // distance ordering: a point inside both bounds compares equal; else the nearer corner wins
        val point = Offsets.pack(5f, 20f)
        // From (5, 20) the nearest corners of the 0..10 square, (0, 10) and (10, 10), are both
        // sqrt(5² + 10²) = sqrt(125) ≈ 11.18 away, not the 10 of a straight drop to the edge.
        assertEquals(Math.sqrt(125.0).toFloat(), D.distanceToRect(point, Bounds(0f, 0f, 10f, 10f)), 1e-4f)
        // Only the first bounds contain the point, so the first sorts ahead with -1.
        assertEquals(-1, D.compareByDistance(Bounds(0f, 15f, 10f, 30f), Bounds(0f, 0f, 10f, 10f), point))
        // Both bounds contain the point, so neither wins, whatever their sizes.
        assertEquals(0, D.compareByDistance(Bounds(0f, 0f, 10f, 30f), Bounds(4f, 19f, 6f, 21f), point))

        // the WorkManager query: clauses in order, bind arguments in the order of their placeholders
        val id = UUID.randomUUID()
        // The WorkQuery lists ids first, yet the SQL puts the state clause first; RUNNING and
        // FAILED bind as 1 and 3, then the id as a string, then the tag, matching the order of the
        // placeholders.
        val query = D.buildWorkSpecQuery(
            workquery.WorkQuery(arrayListOf(id), emptyList(), listOf("sync"), arrayListOf(workquery.State.RUNNING, workquery.State.FAILED)),
        )
        assertEquals(
            "SELECT * FROM workspec WHERE state IN (?,?) AND id IN (?) AND id IN (SELECT work_spec_id FROM worktag WHERE tag IN (?));",
            query.sql,
        )
        assertEquals(listOf<Any?>(1, 3, id.toString(), "sync"), query.bindArgs!!.toList())
        // With every list empty, no WHERE clause is written at all.
        assertEquals("SELECT * FROM workspec;", D.buildWorkSpecQuery(workquery.WorkQuery(emptyList(), emptyList(), emptyList(), arrayListOf())).sql)

        // MPEG-H escaped values: 10; 31 + 7; 31 + 255 + 1000; too few bits gives -1
        fun bits(s: String) = bits.BitReader(s.padEnd((s.length + 7) / 8 * 8, '0').chunked(8).map { it.toInt(2).toByte() }.toByteArray())
        // bits turns a string of 0s and 1s into bytes, padded with zeros to a whole byte; the
        // 5-bit 01010 = 10 is below the all-ones escape 31, so it is returned as read.
        assertEquals(10, D.readEscapedValue(bits("01010"), 5, 8, 16))
        assertEquals(38, D.readEscapedValue(bits("11111" + "00000111"), 5, 8, 16))
        // 11111 escapes to the 8-bit field, whose all-ones 255 escapes again to the 16-bit field
        // 0000001111101000 = 1000, for 31 + 255 + 1000 = 1286.
        assertEquals(1286, D.readEscapedValue(bits("11111" + "11111111" + "0000001111101000"), 5, 8, 16))
        // After the 5-bit escape only three bits of the byte remain, fewer than the 8 needed, so
        // -1 comes back.
        assertEquals(-1, D.readEscapedValue(bits("11111111"), 5, 8, 16))
        // The fields take 3 + 8 + 2 + 5 + 6 = 24 bits, then a marker 1, then zero padding, so
        // reading past the marker gives false.
        val header = bits("101" + "00000000" + "11" + "00000" + "000000" + "1")
        D.skipHeaderFlags(header)
        assertTrue(header.readBit())
        // Here the fields take 2 + 5 + 7 + 7 = 21 bits before the marker 1, and the three padding
        // bits after it are zeros.
        val schedule = bits("01" + "00001" + "0000000" + "0000000" + "1")
        D.skipSchedule(schedule)
        assertTrue(schedule.readBit())

        // the window size packed into a Long: width high, height low
        val size = D.windowSizeOf(activity.get().window.decorView)
        val metrics = activity.get().resources.displayMetrics
        // shr 32 recovers the width and the 0xffffffff mask the height; both must equal the
        // display's pixel size.
        assertEquals(metrics.widthPixels.toLong(), size shr 32)
        assertEquals(metrics.heightPixels.toLong(), size and 0xffffffffL)

        // key events
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        // A key-down maps to 2 and a key-up to 1, while keyOf puts the key code in the upper 32
        // bits with the lower half zero.
        assertEquals(2, D.keyEventType(down))
        assertEquals(1, D.keyEventType(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)))
        assertEquals(KeyEvent.KEYCODE_ENTER.toLong() shl 32, D.keyOf(down))

        // the serialization decoder base: one instance reads a structure as a flat sequence of its ints
        val decoder = object : AbstractComposeDecoder() {
            // The queue gives 2 as the list size, read by decodeCollectionSize through decodeInt,
            // then 7 and 9 as elements, since decodeSequentially true skips element-index lookups.
            val values = ArrayDeque(listOf(2, 7, 9))
            override val serializersModule = kotlinx.serialization.modules.EmptySerializersModule()
            override fun decodeByte(): Byte = values.removeFirst().toByte()
            override fun decodeShort(): Short = values.removeFirst().toShort()
            override fun decodeInt(): Int = values.removeFirst()
            override fun decodeLong(): Long = values.removeFirst().toLong()
            override fun decodeElementIndex(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Int = 0
            override fun decodeCollectionSize(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Int = decodeInt()
            override fun decodeSequentially(): Boolean = true
            override fun decodeNull(): Nothing? = null
        }
        assertEquals(listOf(7, 9), decoder.decodeSerializableValue(ListSerializer(Int.serializer())))
        // decodeString is not overridden here, so the base class's version throws
        // SerializationException.
        assertTrue(runCatching { decoder.decodeString() }.exceptionOrNull() is kotlinx.serialization.SerializationException)
    }

    @Test
    fun theChatRestartLambdasDrawTheComposablesTheirKindsName() {
        // Each listed number makes ScreenLambda draw its text, and all six texts must show.
        val kinds = listOf(0, 1, 2, 3, 4, 8)
        val texts = scene { Column { for (kind in kinds) ScreenLambda("text $kind", Modifier, 0, kind).invoke(currentComposer, 0) } }.texts()
        assertTrue(texts.containsAll(kinds.map { "text $it" }))

        val picked = mutableListOf<Any?>()
        val content = composable.ComposableLambda(2, { c: Any?, _: Any? ->
            composable.compose(c as androidx.compose.runtime.Composer) { androidx.compose.material3.Text("header") }
        }, true)
        val choose = actions.ClickAction { picked.add("chosen") }
        // SectionLambda has two constructor shapes here: a rich-text item with a choose action and
        // header content, and a list of strings with an index callback.
        val item = SectionLambda(RichTextStyle(message = "an answer"), true, Modifier, 2f, choose, content, 0, 0)
        val list = SectionLambda(0, listOf("first", "second"), true, { i: Int -> picked.add(i) }, 4f, items.ItemListState(), Modifier.height(100.dp), 0)
        val row = AttachmentLambda(60f, ChoiceListState(), Modifier, spacing.SpacingSpec(8f), content, 0)
        val pdf = AttachmentLambda(activity.get(), "report.pdf", io.intercom.android.sdk.blocks.lib.models.BlockAttachment(),
            object : units.Density { override val density = 1f; override val fontScale = 1f }, 0f, 0)
        val shown = scene { Column { item.invoke(currentComposer, 0); list.invoke(currentComposer, 0); row.invoke(currentComposer, 0); pdf.invoke(currentComposer, 0) } }
        assertTrue(shown.texts().containsAll(listOf("an answer", "first", "second", "report.pdf")))
        // The header content is given to both the item and the attachment row, so it is drawn
        // twice.
        assertEquals(2, shown.texts().count { it == "header" })
        shown.clickParentOf("an answer")
        shown.click("second")
        // Clicking the answer runs choose, and clicking the second string passes its index 1, in
        // that order.
        assertEquals(listOf<Any?>("chosen", 1), picked)

        // AbstractComposeDecoder's one-value composables restart through ComponentLambda (blocks.ValueRestart) kinds 20, 22, 23.
        val values = listOf(androidx.compose.foundation.layout.PaddingValues(8.dp), imagestate.ConnectionStatus.DISCONNECTED,
            androidx.compose.foundation.lazy.LazyListState())
        // Each value is drawn with its paired number through a wrapped composer; only two of the
        // texts drawn are checked.
        val redrawn = scene { Column { values.zip(listOf(20, 22, 23)).forEach { (value, kind) ->
            blocks.ValueRestart(value, 0, kind).invoke(runtime.ComposerImpl.wrap(currentComposer), 0) } } }.texts()
        assertTrue(redrawn.containsAll(listOf("No conversations yet", "disconnected")))
    }
}

