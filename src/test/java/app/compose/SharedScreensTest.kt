/*
 * Robolectric tests for the shared screen parts, on screens the root navigation of the real
 * activity opens and on composables drawn alone in off-screen scenes. Callbacks in these tests
 * record what they are given. open replaces the root stack with home and the wanted screen, then
 * hands back the screen's component; shown draws what the root shows. The scene helpers find
 * merged semantics nodes by label, type into editable fields, flip toggles and click. State is
 * checked through the servers and user settings reached through the service locator, and
 * awaitUntil polls the main looper for up to ten seconds.
 */
package app.compose

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.os.Looper
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.appearance.AppearanceViewModel
import app.attachments.Attachment
import app.attachments.AttachmentThumbnails
import app.banner.Banner
import app.chat3.FollowUp
import app.chat3.FollowUpKind
import app.chat3.Suggestion as ChatSuggestion
import app.icons.IconSpec
import io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded
import items.ItemProvider
import app.settings.SwitchState
import app.sheetdata.ActionSheetData
import app.sheetstate.ActionSheetState
import app.lambda.ComposableLambda
import app.lifecycle.GestureLayerState
import app.offset.OffsetValueBox
import app.sheet.SheetItem
import app.banner.BannerComponent
import app.conversations.ListEvent
import app.conversations.SearchState
import app.editor.EditorComponent
import app.editor.EditorData
import app.editor.EditorSheet
import app.items.Item
import app.items.ItemDialogState
import app.items.ItemSheetState
import app.items.ItemsContent
import app.items.ItemsEvent
import app.items.ItemsScreenState
import app.markdown.MarkdownBox
import app.markdown.MarkdownNode
import app.markdown.MarkdownScope
import app.markdown.MarkdownStyle
import app.menus.MenuAction
import app.menus.MenuActions
import app.menus.OverflowMenu
import app.preferences.PrivacySettingsComponent
import app.profile.DefaultUserProfileComponent
import app.sharelinks.ShareLinksComponent
import app.sharelinks.ShareLinksContent
import app.suggestions.Suggestion
import app.tasks.Task
import app.tasks.recurrenceLabel
import app.tasks.upsert.TaskUpsertComponent
import app.ui.icons.AppIcons
import app.ui.style.ScreenStyle
import app.ui.style.ThemeVariant
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.router.stack.replaceAll
import composable.ContentWithArgument
import devices.Installation
import grok_api_v2.CreateTaskScheduleRequest
import grok_api_v2.GrokTaskMessage
import grok_api_v2.TaskCadence
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.AppearanceScreen
import navigation.HomeScreen
import navigation.PrivacySettingsScreen
import navigation.ProfileScreen
import navigation.Screen
import navigation.SharedLinksScreen
import navigation.TaskEditorScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import android.content.Intent
import org.jetbrains.skia.Bitmap
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.ScreenContent
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame

/** The shared screen pieces of app/compose, on the screens the root opens and where their hosts draw them. */
@RunWith(RobolectricTestRunner::class)
class SharedScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph get() = app.serviceLocator as ServiceLocatorImpl
    /**
     * The controller is built and set up on first use, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    /**
     * The active child of the root stack, whose own stack holds the screens that open navigates.
     */
    private val screens get() = activity.get().root.childStack.value.active.instance
    /**
     * The configuration on top, used to check where navigation ended up.
     */
    private val top get() = screens.stack.value.active.configuration

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls check, idling the main looper and sleeping 2 ms between tries, and fails after 10 000
     * ms.
     */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            idle()
            Thread.sleep(2)
        }
    }

    /** Opens [screen] over home through the root navigation, and gives the component the object graph made for it. */
    /** Waits until the app opens [url] outside itself, as its links open. */
    private fun awaitOpened(url: String) =
        awaitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.data.toString() == url } }

    private fun open(screen: Screen): Any? {
        // replaceAll drops the screens of earlier calls, leaving home with screen on top.
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        // The component is returned as Any? for the caller to cast to the type it expects.
        return screens.stack.value.active.instance.component
    }

    private fun scene(content: @Composable () -> Unit) = mainLooperScene(480, 1600) {
        CompositionLocalProvider(LocalContext provides activity.get(), content = content)
    }

    /** What the root shows. */
    private fun shown() = scene { ScreenContent.content(screens, Modifier, currentComposer, 0) }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        // Renders and idles first, so every query sees the latest state.
        renderFrame()
        idle()
        // Merged nodes, so a button's text sits on the same node as its click action.
        return nodes(merged = true)
    }

    /**
     * Texts first, then content descriptions, so icon buttons such as dismiss can be found by
     * description.
     */
    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun ImageComposeScene.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * The index-th node whose labels contain label, in tree order; it throws when there are fewer.
     */
    private fun ImageComposeScene.node(label: String, index: Int = 0) = nodes().filter { label in it.labels() }[index]

    private fun ImageComposeScene.click(label: String, index: Int = 0) {
        // Runs the action without a pointer event; the frame after it draws the change.
        node(label, index).config[SemanticsActions.OnClick].action!!()
        renderFrame()
    }

    private fun ImageComposeScene.type(field: Int, text: String) {
        // field counts only editable nodes, in tree order.
        nodes().filter { SemanticsProperties.EditableText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        renderFrame()
    }

    private fun ImageComposeScene.toggle(switch: Int) {
        // switch counts only toggleable nodes, in tree order.
        nodes().filter { SemanticsProperties.ToggleableState in it.config }[switch].config[SemanticsActions.OnClick].action!!()
        renderFrame()
    }

    private fun ImageComposeScene.switchCount() = nodes().count { SemanticsProperties.ToggleableState in it.config }

    /**
     * Reads the user settings through the settings client and gives their preferences, or an empty
     * map when there are none.
     */
    private fun preferences() = runBlocking { graph.grpcClients.settingsClient().getUserSettings().preferences.orEmpty() }

    @Test
    fun theTaskSheetSavesTheTaskWithItsScheduleRequestAndTheCardShowsIt() {
        // Opened with no task id, as a new task.
        val sheet = open(TaskEditorScreen()) as TaskUpsertComponent
        val scene = shown()
        assertTrue(scene.texts().containsAll(listOf("Push notifications", "Email notifications", "Title", "Prompt")))
        // Save is disabled while the form is empty.
        assertTrue(SemanticsProperties.Disabled in scene.node("Save").config)

        // Field 0 is the title, field 1 the prompt.
        scene.type(0, "Morning news")
        scene.type(1, "Summarize the news")
        scene.click("Weekly")
        scene.click("+", 0) // the hour: 9 to 10
        scene.click("+", 2) // the day of the week: Monday to Tuesday
        scene.toggle(0) // push off
        scene.toggle(1) // email on
        // The label is built from the sheet's state before saving.
        assertEquals("Weekly on Tuesday at 10:00", recurrenceLabel(sheet.state.value.recurrence))
        scene.click("Save")
        // Saving closes the sheet and leaves home on top.
        awaitUntil { top is HomeScreen }
        val stored = graph.tasksServer.tasks().single()
        // The id of the current offset from UTC, which the schedule carries.
        val offset = ZoneId.systemDefault().rules.getOffset(Instant.now()).id
        // 24 * 60 + 10 * 60 = 2040 minutes: 1440 for one day plus 600 for ten hours, which is
        // Tuesday at 10:00 counted from Monday at 0:00.
        val schedule = CreateTaskScheduleRequest(TaskCadence.WEEKLY, true, Installation.current().identity.id, "Morning news", 24 * 60 + 10 * 60, null, offset)
        // The whole stored message is compared, taking the id from the stored task itself.
        assertEquals(GrokTaskMessage(stored.taskId, "Morning news", "Summarize the news", schedule, false, true), stored)

        // the task's card: its title, recurrence and prompt, and the button that opens it again in the sheet
        val task = Task.of(stored)
        // The card's button reopens the sheet with the task's id through open.
        val onOpen: () -> Unit = { open(TaskEditorScreen(task.id)) }
        // The lambda with key 1 draws the task card; it is invoked by hand with null as its
        // argument.
        val card = scene { ComposeLambda(1, task, onOpen).invoke(null, currentComposer, 0) }
        assertEquals(listOf("Morning news", "Weekly on Tuesday at 10:00", "Summarize the news", "View task"), card.texts())
        card.click("View task")
        val editing = screens.stack.value.active.instance.component as TaskUpsertComponent
        // The reopened sheet loads the task first, so the state is compared only once loading
        // ends.
        awaitUntil { !editing.state.value.isLoading }
        assertEquals(task.recurrence, editing.state.value.recurrence)
        assertEquals("Morning news", editing.state.value.title)
    }

    @Test
    fun theThumbnailsRemoveButtonRemovesItsAttachment() {
        // The list is Compose state, so a removal redraws the thumbnails.
        val attachments = mutableStateOf(listOf(Attachment("a", "file:///a.png"), Attachment("b", "file:///b.png")))
        val scene = scene { AttachmentThumbnails(attachments.value, { removed -> attachments.value -= removed }) }
        // Each thumbnail has one dismiss button, found by its content description.
        assertEquals(2, scene.nodes().count { "dismiss" in it.labels() })
        scene.click("dismiss", 0)
        // Only a's button was tapped, so b remains.
        assertEquals(listOf("b"), attachments.value.map { it.id })
        assertEquals(1, scene.nodes().count { "dismiss" in it.labels() })
    }

    @Test
    fun theSharedLinksListPagesAndDeletesAndAFailedDeleteKeepsTheLink() {
        // 25 links on the server, more than the first page of 20.
        repeat(25) { graph.shareLinkServer.shareConversation("c$it", "Chat $it") }
        val links = open(SharedLinksScreen) as ShareLinksComponent
        fun loaded() = links.state.value.content as? ShareLinksContent.Loaded
        awaitUntil { loaded()?.items?.size == 20 }
        val scene = shown()
        // Rendering inside the loop draws the list's footer, whose request brings the last 5 for
        // 25.
        awaitUntil { scene.renderFrame(); loaded()?.items?.size == 25 } // the footer asked for the next page
        // No further load is pending at the end.
        assertFalse(loaded()!!.isLoadingMore)

        scene.click("Delete", 0)
        awaitUntil { loaded()!!.items.size == 24 }
        // The deletion reached the server, read here with room for every link.
        assertEquals(24, graph.shareLinkServer.listShareLinks(100, null).shareLinks.size)
        graph.shareLinkServer.reachable = false
        // With the server unreachable, this delete fails.
        scene.click("Delete", 0)
        awaitUntil { scene.renderFrame(); loaded()!!.items.none { it.isDeleting } }
        // Once nothing shows as deleting, the failed link is still there and the count stays 24.
        assertEquals(24, loaded()!!.items.size)
        graph.shareLinkServer.reachable = true

        // Tapping a link's row opens its address outside the app.
        scene.click("Chat 1")
        awaitOpened("https://assistant.example/share/share-2")
    }

    @Test
    fun theItemsScreenItsSheetDialogAndFootersAndTheSearchHeaderSendTheirEvents() {
        val events = mutableListOf<Any>()
        val item = Item("1", "First")
        val screen = mutableStateOf(ItemsScreenState(ItemsContent.Loaded(listOf(item), true), ItemSheetState(item)))
        val onItems: (ItemsEvent) -> Unit = { events += it }
        // The lambda with key 18 draws the items screen with no padding and the sheet open for
        // item.
        val scene = scene { ComposeLambda(18, onItems, screen.value).invoke(PaddingValues(0.dp), currentComposer, 0) }
        scene.renderFrame()
        // The first frame's footer asks for more once.
        assertEquals(listOf<Any>(ItemsEvent.LoadMore), events) // the footer asked once for the next page
        scene.click("Open")
        // With the sheet open, Open and Delete send the primary and secondary actions for item.
        scene.click("Delete")
        assertEquals(listOf(ItemsEvent.LoadMore, ItemsEvent.PrimaryAction(item), ItemsEvent.SecondaryAction(item)), events)
        // The new state replaces the sheet with the dialog for the same item.
        screen.value = ItemsScreenState(ItemsContent.Loaded(listOf(item), false), dialog = ItemDialogState(item))
        // Delete is now the dialog's button, and it confirms.
        scene.click("Delete")
        assertEquals(ItemsEvent.Confirmed(item), events.last())
        screen.value = ItemsScreenState(ItemsContent.Error)
        // The error state shows its message and no other text.
        assertEquals(listOf("Could not load. Try again later."), scene.texts())

        val listEvents = mutableListOf<ListEvent>()
        val onList: (ListEvent) -> Unit = { listEvents += it }
        val search = scene {
            // The lambda with key 12 draws the search header for the query cats; 13 draws a list,
            // whose footer sends LoadMore.
            ComposeLambda(12, onList, SearchState("cats")).invoke(null, currentComposer, 0)
            ComposeLambda(13, onList, listOf(1, 2)).invoke(null, currentComposer, 0)
        }
        // Typing replaces the query, and QueryChanged follows the footer's LoadMore.
        search.type(0, "dogs")
        assertEquals(listOf(ListEvent.LoadMore, ListEvent.QueryChanged("dogs")), listEvents)
    }

    @Test
    fun thePrivacySwitchesTheThemeAndTheProfileAreStoredInTheUsersSettings() {
        open(PrivacySettingsScreen) as PrivacySettingsComponent
        val privacy = shown()
        assertEquals(2, privacy.switchCount()) // the first switch is for a signed-in account only
        privacy.toggle(0)
        // Toggling the first switch turns personalize_responses off in the stored settings.
        awaitUntil { preferences()["personalize_responses"] == false }
        privacy.click("Privacy policy")
        awaitOpened("https://assistant.example/legal/privacy-policy")
        assertEquals(PrivacySettingsScreen, top) // the link's screen closes once it has opened it

        val appearance = open(AppearanceScreen) as AppearanceViewModel
        // Chosen on a fresh scene of the appearance screen.
        shown().click("Lights out")
        awaitUntil { preferences()["theme"] == "LIGHTS_OUT" }
        // With home alone on the stack, opening appearance again makes a new view model.
        screens.navigation.replaceAll(HomeScreen())
        idle()
        val reopened = open(AppearanceScreen) as AppearanceViewModel
        // The new view model reads the stored theme back.
        awaitUntil { reopened.theme.value == ThemeVariant.LIGHTS_OUT }
        assertTrue(appearance !== reopened)

        // The name is stored first, so the profile screen loads it.
        runBlocking { graph.grpcClients.settingsClient().setUserSettings(mapOf("profile_name" to "Ada")) }
        val profile = open(ProfileScreen) as DefaultUserProfileComponent
        awaitUntil { profile.state.value.profile.name == "Ada" }
        val form = shown()
        assertTrue("Ada" in form.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        // Field 1 is the username; the first toggle is the show-in-search switch.
        form.type(1, "ada")
        form.toggle(0)
        // Rendering inside the wait lets the form's changes reach the settings.
        awaitUntil { form.renderFrame(); preferences()["profile_username"] == "ada" && preferences()["profile_show_in_search"] == false }
    }

    @Test
    fun theSavedThemeModeIsTheOneTheScreensAreDrawnIn() {
        open(AppearanceScreen)
        // This scene draws the whole activity content, so the chosen theme applies to every screen
        // it opens.
        val scene = mainLooperScene(480, 1600) { activity.get().content!!() }
        try {
            scene.renderFrame()
            scene.click("Lights out")
            awaitUntil { preferences()["theme"] == "LIGHTS_OUT" }
            open(ProfileScreen)
            // Frame times move forward so transitions have time to run.
            scene.renderFrame(16_000_000L)
            // The profile's avatar disc takes the lights-out surface colour.
            val frame = Bitmap.makeFromImage(scene.renderFrame(32_000_000L))
            // Counts the pixels of exactly the lights-out colour over the whole 480 by 1600 frame.
            val lightsOut = (0 until 480).sumOf { x -> (0 until 1600).count { y -> frame.getColor(x, y) == 0xFF15181C.toInt() } }
            // More than 5000 pixels, about a 71-pixel square, counts as the disc being drawn in
            // that colour.
            assertTrue("$lightsOut", lightsOut > 5000)
        } finally {
            scene.close()
        }
    }

    @Test
    fun theMarkdownPiecesAndTheBannerDraw() {
        // A title of two spaces, which counts as blank.
        val banner = BannerComponent("  ")
        val bannerScene = scene { Banner(banner) }
        assertEquals(listOf("What's new"), bannerScene.texts()) // a blank title shows the default one
        bannerScene.click("Close")
        assertTrue(banner.state.value.isDismissed)
        // Once dismissed, the banner draws no text.
        assertEquals(emptyList<String>(), bannerScene.texts())

        // Each node is drawn as its text after "> ".
        val renderNode: @Composable (MarkdownNode) -> Unit = { Text("> ${it.text}") }
        val markdown = scene {
            MarkdownBox(style = MarkdownStyle(blockSpacing = 20.sp)) {
                Text("first")
                Text("second")
                // The lambda with key 23 gets the three marks and 4 as its argument, and shows
                // only ◦.
                ComposeLambda(23, MarkdownScope, arrayOf("•", "◦", "▪")).invoke(4, currentComposer, 0)
                ComposeLambda(17, ContentWithArgument(renderNode), MarkdownNode("quoted")).invoke(null, currentComposer, 0)
            }
        }
        assertEquals(listOf("first", "second", "◦", "> quoted"), markdown.texts())
        val first = markdown.node("first").boundsInRoot
        // The gap between the first two texts must equal the style's 20 sp block spacing, within
        // half a unit.
        assertEquals(20f, markdown.node("second").boundsInRoot.top - first.bottom, 0.5f) // blocks spaced by the style
    }

    @Test
    fun thePressAndPositionModifiersFollowTheGestureAndTheTarget() {
        val source = MutableInteractionSource()
        val interactions = mutableListOf<Interaction>()
        // An unconfined collector appends each interaction as soon as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { source.interactions.collect { interactions += it } }
        val presses = mutableListOf<Offset>()
        val onPress: (Offset) -> Unit = { presses += it }
        val target = mutableStateOf(Offset(10f, 10f))
        // Replaced when the modifier lambda runs, with the function the composable hands it.
        var position: () -> Offset = { Offset.Unspecified }
        val toModifier: (() -> Offset) -> Modifier = { position = it; Modifier }
        val scene = scene {
            // The lambda with key 6 gives a modifier that reports the press offset and emits press
            // interactions to source.
            Box(Modifier.size(100.dp).then(ComposeLambda(6, onPress, source).invoke(null, currentComposer, 0) as Modifier))
            Box(ComposeLambda(14, { target.value }, toModifier).invoke(null, currentComposer, 0) as Modifier)
        }
        scene.renderFrame(0)
        // A press and release at (40, 50), inside the 100 dp box.
        scene.sendPointerEvent(PointerEventType.Press, Offset(40f, 50f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(40f, 50f))
        scene.renderFrame(16_000_000)
        assertEquals(listOf(Offset(40f, 50f)), presses)
        assertEquals(listOf(PressInteraction.Press::class, PressInteraction.Release::class), interactions.map { it::class })

        assertEquals(Offset(10f, 10f), position()) // no animation to the first target
        target.value = Offset(200f, 10f)
        scene.renderFrame(32_000_000)
        scene.renderFrame(64_000_000)
        // Two frames 32 ms apart put the offset between the old target and the new one.
        assertTrue(position().x > 10f && position().x < 200f) // on its way
        // Five seconds on, the animation has ended at the target.
        scene.renderFrame(5_000_000_000)
        scene.renderFrame(5_016_000_000)
        assertEquals(Offset(200f, 10f), position())
    }

    @Test
    fun theOtherBodiesDrawWhatTheyAreGiven() {
        val recompose = mutableIntStateOf(0)
        // Each run of build adds two items, the second showing the counter.
        val build: (ContentBuilder) -> Unit = { it.item { Text("one") }; it.item { Text("two ${recompose.intValue}") } }
        val chosen = mutableListOf<Suggestion>()
        val onSelect: (Suggestion) -> Unit = { chosen += it }
        val expanded = mutableStateOf(true)
        var renamed = false
        val tab: @Composable (Any?) -> Unit = { Text("tab $it") }
        val bodies = scene {
            // Reading the counter here makes the scene recompose when it changes.
            recompose.intValue
            ComposeLambda(0, build, ContentConfig()).invoke(null, currentComposer, 0)
            ComposeLambda(2, onSelect, linkedSetOf(Suggestion("a"), Suggestion("b"))).invoke(null, currentComposer, 0)
            ComposeLambda(4, AppIcons.Close, "with icon").invoke(null, currentComposer, 0)
            ComposeLambda(4, null, "text only").invoke(null, currentComposer, 0)
            // The lambda with key 5 needs the BoxWithConstraints scope, passed as its argument.
            BoxWithConstraints { ComposeLambda(5, PaddingValues(8.dp), mutableStateOf(listOf("chip"))).invoke(this, currentComposer, 0) }
            ComposeLambda(8, ContentWithArgument(tab), 3).invoke(null, currentComposer, 0)
            OverflowMenu.Menu(expanded, MenuActions(listOf(MenuAction("Rename") { renamed = true })))
        }
        assertEquals(listOf("one", "two 0", "a", "b", "with icon", "text only", "chip", "tab 3", "Rename").sorted(), bodies.texts().sorted())
        // Only the entry given an icon carries the label-icon tag.
        assertEquals(1, bodies.nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "label-icon" })
        recompose.intValue = 1
        assertEquals(listOf("one", "two 1"), bodies.texts().filter { it.startsWith("one") || it.startsWith("two") }) // refilled, not appended
        bodies.click("b")
        assertEquals(listOf(Suggestion("b")), chosen)
        bodies.click("Rename")
        // Choosing Rename runs its action and collapses the menu.
        assertTrue(renamed && !expanded.value)

        // the root's screens in a scaffold's padding
        val root = scene { ComposeLambda(11, activity.get().root, ScreenStyle()).invoke(PaddingValues(0.dp), currentComposer, 0) }
        // It must show the same texts as shown(), which draws the root directly.
        assertEquals(shown().texts(), root.texts())
        assertTrue(root.texts().isNotEmpty())

        // the editor sheet: loading, then the loaded text, edited and saved; a failed load says so
        val text = CompletableDeferred<EditorData>()
        var saved: EditorData? = null
        // Unconfined runs the component's coroutines at once on the calling thread.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val editing = EditorComponent(scope, { text.await() }, { saved = it })
        val editor = scene { EditorSheet(editing) }
        // While loading, only the title and Save show.
        assertEquals(listOf("Edit", "Save"), editor.texts())
        // Completing the deferred gives the loaded text, which typing then replaces.
        text.complete(EditorData("draft"))
        editor.type(0, "final")
        editor.click("Save")
        assertEquals(EditorData("final"), saved)
        // A load that throws shows the error text.
        val failing = EditorComponent(scope, { error("offline") }, {})
        val failed = scene { EditorSheet(failing) }
        assertTrue("Could not load. Try again later." in failed.texts())
    }

    @Test
    fun theRestartLambdasDrawTheirComposablesAgainWithWhatTheyKept() {
        val calls = mutableListOf<Any?>()
        // Each action records its name; invoke returns what add returns.
        fun action(name: String) = object : app.action.ClickAction {
            override fun invoke(): Any? = calls.add(name)
        }
        val record: (Any?) -> Unit = { calls += it }
        val item = SheetItem("s", "Sheet entry")
        val gestures = GestureLayerState()
        val tap = OffsetValueBox()
        val camera: @Composable () -> Unit = { Text("preview") }
        val trailing: @Composable RowScope.() -> Unit = { Text("trailing") }
        val scene = scene {
            Column {
                ComposableThunk(item, true, action("open"), record, Modifier, record, 0).invoke(currentComposer, 0)
                ComposableThunk("Choice", true, ScrollItem("c", "its line"), Modifier, ContentWithArgument(trailing), action("choose"), 0).invoke(currentComposer, 0)
                ComposableThunk("cats", record, true, record, action("search"), action("clear"), 0).invoke(currentComposer, 0)
                // The last argument is a composable lambda with key 1 whose body returns calls.
                ComposableThunk(true, action("done"), action("skip"), action("close"), Modifier, ComposableLambda(1, { _: Any?, _: Any? -> calls }, true), 0)
                    .invoke(currentComposer, 0)
                Box(Modifier.size(100.dp)) {
                    // The composable is cast to Function2 to match the overload's parameter.
                    ComposableThunk(gestures, true, tap, camera as Function2<*, *, *>, action("tap"), record, 0).invoke(currentComposer, 0)
                }
            }
        }
        assertTrue(scene.texts().containsAll(listOf("Sheet entry", "Remove", "Choice", "its line", "trailing", "Clear", "Close", "Skip", "Done", "preview")))
        assertTrue("cats" in scene.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        // Each label is clicked once, in this order.
        for (label in listOf("Sheet entry", "Remove", "Choice", "Clear", "Close", "Skip", "Done")) scene.click(label)
        // Tapping the entry runs open, and Remove hands the item to record.
        assertEquals(listOf<Any?>(false, "open", item, "choose", "clear", "close", "skip", "done"), calls) // false: the field has no focus
        val bounds = scene.node("preview").boundsInRoot // at the top left of the gesture layer
        val preview = bounds.center
        scene.sendPointerEvent(PointerEventType.Press, preview)
        scene.sendPointerEvent(PointerEventType.Release, preview)
        scene.renderFrame(16_000_000)
        assertEquals("tap", calls.last())
        // The tap is kept relative to the gesture layer: the press point minus the preview's top
        // left.
        assertEquals(preview - bounds.topLeft, tap.value)
    }

    @Test
    fun theDispatchersRestartsDrawTheirComposablesAgainWithWhatTheyKept() {
        val calls = mutableListOf<Any?>()
        fun action(name: String) = object : app.action.ClickAction {
            override fun invoke(): Any? = calls.add(name)
        }
        val chips = setOf(FollowUp(FollowUpKind.SUGGESTION, ChatSuggestion("Tell me more")))
        val sheet = ActionSheetData("Photo", listOf("Save" to action("save")))
        val scene = scene {
            // The restarts and dispatchers are invoked with the wrapped composer, not the current
            // one.
            val composer = runtime.ComposerImpl.wrap(currentComposer)
            Column {
                composables.TripleRestart(chips, { it: Any? -> calls += it }, Modifier, 0, 4).invoke(composer, 0)
                labels.LabeledIconTextRestart(IconSpec(ai.x.grok.R.drawable.livedata_settings_icon, false), "Labeled", Modifier, 0, 9).invoke(composer, 0)
                ComposableDispatcher(ActionSheetState(true), sheet, action("cancel"), 0, 15).invoke(composer, 0)
                ComposableDispatcher(SwitchState("Memory", false), { it: Any? -> calls += it }, Modifier, 0, 16).invoke(composer, 0)
            }
        }
        assertTrue(scene.texts().containsAll(listOf("Tell me more", "Labeled", "Photo", "Save", "Cancel", "Memory")))
        scene.click("Save")
        scene.click("Cancel")
        // Toggling the Memory switch, which starts off, hands true to the callback.
        scene.toggle(0)
        // Save, Cancel and the switch each record once, in tap order.
        assertEquals(listOf<Any?>("save", "cancel", true), calls)
    }

    @Test
    fun theMergedContentLambdaDrawsTheMessengerPiecesAndTheListsItKept() {
        val dismiss = object : actions.ClickAction {
            override fun invoke(): Any? = Unit
        }
        val row: @Composable (Any?) -> Unit = { Text("item $it") }
        val sheet = slots.ComposableLambda(1, { _: Any?, c: Any?, _: Any? -> composable.compose(c as androidx.compose.runtime.Composer) { Text("Sheet body") } }, true)
        val scene = scene {
            Column {
                ComposableLambdaAdapter(Modifier, dismiss, ConversationEnded("Conversation ended"), 0, 0, 3).invoke(currentComposer, 0)
                ComposableLambdaAdapter("Ticket update", "Your ticket was answered", "AB", 0, 0, 17).invoke(currentComposer, 0)
                ComposableLambdaAdapter(ItemProvider(listOf(1, 2)), Modifier, row, 0, 0, 25).invoke(currentComposer, 0)
                ComposableLambdaAdapter(Modifier, dismiss, sheet, 0, 0, 99).invoke(currentComposer, 0)
            }
        }
        val texts = scene.texts()
        // The ended card shows its name and the state's toString among the other texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("ConversationEndedCard", "ConversationEnded(message=Conversation ended)", "Ticket update", "item 1", "item 2", "Sheet body")))
    }

    @Test
    fun aGatedClickRunsOnlyWhenEnabled() {
        var runs = 0
        val action = object : app.action.ClickAction {
            override fun invoke(): Any? = runs++
        }
        // For both kinds, only the enabled GatedAction runs the action, which gives two runs in
        // all.
        for (kind in listOf(0, 1)) {
            GatedAction(kind, action, false).invoke()
            GatedAction(kind, action, true).invoke()
        }
        assertEquals(2, runs)
    }
}
