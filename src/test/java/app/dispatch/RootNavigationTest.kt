/*
 * Drives the launcher Activity under Robolectric and checks the root it builds: a single root
 * configuration taken from the session store's value, the screen stack inside its active child,
 * how a launch link becomes the first screens, back handling, screens emitted through the service
 * locator, and the children each request builds. Every test starts the Activity through launch,
 * which sets the Intent's data from an optional link and runs the whole setup lifecycle. Stack
 * assertions go through screens and screenStack, which always read the root's active child. Tests
 * that emit into flows or navigate from collectors call idle so the queued main-looper work runs
 * before they assert.
 */
package app.dispatch

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.animation.IndexedAction
import app.di.ConversationEvent
import app.di.DispatchLambda
import app.di.ConversationScreen
import app.grok.feed.ChatDataRequest
import app.grok.feed.ChatDataState
import app.grok.feed.ChatMainState
import app.grok.feed.ChatMediaRequest
import app.grok.feed.ChatMediaState
import app.grok.feed.ChatOtherRequest
import app.grok.feed.ChatOtherState
import app.grok.feed.ChatTypeRequest
import app.grok.feed.ChatTypeState
import app.grok.ui2.ScreenRequestSecond
import app.grok.ui2.ScreenResultFirst
import app.grok.ui2.ScreenResultSecond
import app.imagegen.ShowRequestDefault
import app.imagegen.ShowRequestResult
import app.imagegen.ShowRequestState
import app.ui.compose2.ScreenBackRequest
import app.ui.compose2.ScreenBackState
import app.ui.compose2.ScreenCreatedState
import app.ui.compose2.ScreenOtherRequest
import app.ui.compose2.ScreenOtherState
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.essenty.lifecycle.Lifecycle
import launch.NavigationRequest
import navigation.ConversationTarget
import navigation.DeepLinkTarget
import navigation.DefaultTarget
import navigation.ExternalTarget
import navigation.GroupTarget
import navigation.ItemTarget
import navigation.QueryContent
import navigation.SectionTarget
import navigation.FallbackScreen
import navigation.ProfileScreen
import navigation.HomeScreen
import navigation.PromptScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prompt.PromptInput
import routing.NavigationOptions
import start.StartProgram
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import java.io.File

/** The launcher Activity's bootstrap and the root it creates: its screens, navigation and content. */
@RunWith(RobolectricTestRunner::class)
class RootNavigationTest {
    /**
     * Read on every access rather than cached, so each test sees the application Robolectric made
     * for it; the cast fails if the manifest names another application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * The cast to the implementation is what exposes sessionStore, screenPushes, screenRequests,
     * analytics and analyticsEvent to the tests.
     */
    private val locator get() = app.serviceLocator as ServiceLocatorImpl

    /**
     * A null link leaves the Intent without data, which the link test expects to give a null
     * target. setup() runs create, start, post-create, resume and visible, so the returned
     * controller's Activity is resumed.
     */
    private fun launch(link: String? = null): ActivityController<GrokActivity> {
        val intent = Intent(app, GrokActivity::class.java)
        if (link != null) intent.data = Uri.parse(link)
        return Robolectric.buildActivity(GrokActivity::class.java, intent).setup()
    }

    /**
     * The root's active child instance, used throughout as the screens component that owns the
     * screen stack.
     */
    private val GrokActivity.screens get() = root.childStack.value.active.instance
    /**
     * Configurations only, bottom to top, so whole stacks can be compared with lists of screen
     * configs by equals.
     */
    private val GrokActivity.screenStack get() = screens.stack.value.items.map { it.configuration }

    /**
     * Runs every task queued on the paused main looper, including work posted by flow collectors
     * and navigation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startShowsHomeAndWritesThePng() {
        val activity = launch().get()
        // The root stack must hold exactly one configuration, built from the session store's
        // current value.
        assertEquals(listOf(RootConfig(locator.sessionStore.f.value)), activity.root.childStack.value.items.map { it.configuration })
        assertEquals(listOf(HomeScreen()), activity.screenStack)
        // Only a non-empty written file is checked, not what the image shows.
        val png = StartProgram.render(activity, File("target/test-start.png"))
        assertTrue(png.length() > 0)
    }

    @Test
    fun rootIsRetainedAcrossRecreationAndRestoredFromSavedStateAfterwards() {
        val controller = launch()
        val first = controller.get()
        // A second screen is pushed so the restore check means something: a default stack of home
        // alone would match even if nothing were restored.
        first.screens.navigate(NavigationRequest(0, arrayOf(FallbackScreen)), NavigationOptions())
        val root = first.root
        assertEquals(Lifecycle.State.RESUMED, first.screens.lifecycle.state)
        // A configuration change keeps the same root, and its lifecycle goes on as it was.
        controller.recreate()
        assertSame(root, controller.get().root)
        assertEquals(Lifecycle.State.RESUMED, controller.get().screens.lifecycle.state)
        // A new process has only the saved state: a new root with the same screens.
        val saved = android.os.Bundle()
        // The bundle holds what a dead process would keep; building a fresh controller from it
        // stands for a new process.
        controller.saveInstanceState(saved)
        // setup(saved) hands the bundle to onCreate and onRestoreInstanceState of the new
        // Activity.
        val restored = Robolectric.buildActivity(GrokActivity::class.java, controller.intent).setup(saved).get()
        assertNotSame(root, restored.root)
        assertEquals(listOf(HomeScreen(), FallbackScreen), restored.screenStack)
        // Leaving for good destroys the root's children.
        controller.pause().stop().destroy()
        // root is the instance from before recreation, so this checks that the retained root's
        // children follow the original controller to its end.
        assertEquals(Lifecycle.State.DESTROYED, root.childStack.value.active.instance.lifecycle.state)
    }

    @Test
    fun theLaunchLinkIsParsedIntoTheFirstScreensAndGoHomeResetsThem() {
        // Each key is a launch link and each value the target it must parse to; the null key
        // checks that a launch without data has no target. The app-scheme and web forms of the
        // same chat must agree, a group link without id or query keeps both null, an unrouted
        // app-scheme link becomes a deep-link target carrying the whole link, and a web page of
        // another host becomes an external target.
        val group = GroupTarget("g1", QueryContent("hello"))
        val links = mapOf(
            null to null,
            "grok://chat/abc" to ConversationTarget("abc"),
            "https://grok.com/chat/abc" to ConversationTarget("abc"),
            "grok://group/g1?q=hello" to group,
            "grok://group" to GroupTarget(null, null),
            "grok://item/7" to ItemTarget("7"),
            "grok://section/imagine" to SectionTarget("imagine"),
            "grok://home" to DefaultTarget,
            "grok://settings/voice" to DeepLinkTarget("grok://settings/voice"),
            "https://example.com/page" to ExternalTarget("https://example.com/page"),
        )
        // Expected stacks for some of the links only; the other links have just their target
        // checked. Each listed launch ends with a single home screen, carrying the chat id or the
        // group when the link has one.
        val stacks = mapOf(
            null to listOf(HomeScreen()),
            "grok://chat/abc" to listOf(HomeScreen(id = "abc")),
            "grok://group/g1?q=hello" to listOf(HomeScreen(group = group)), // its prompt screen asks and closes
            "grok://group" to listOf(HomeScreen(group = GroupTarget(null, null))),
            "grok://settings/voice" to listOf(HomeScreen()), // its entry closes
        )
        for ((link, target) in links) {
            val activity = launch(link).get()
            // The link is the assertion message, so a failure names its case.
            assertEquals(link, target, activity.screens.link)
            stacks[link]?.let { assertEquals(link, it, activity.screenStack) }
        }
        // Going home resets the sidebar and leaves only the home screen.
        val activity = launch("grok://settings/voice").get()
        // The bottom entry's conversation is kept before going home, so its sidebar can still be
        // read afterwards.
        val home = activity.screens.stack.value.items.first().instance.component as ConversationScreen
        // A team is selected first so that the reset below can be seen.
        home.conversation.sidebarState.select("team-1")
        // Invoking the lambda built from the sidebar state and the screens component is the
        // go-home action checked by the next two assertions.
        DispatchLambda(10, home.conversation.sidebarState, activity.screens).invoke()
        assertEquals(listOf(HomeScreen()), activity.screenStack)
        assertEquals(null, home.conversation.sidebarState.store.state.value.teamId)
        // Without a session, only an external page keeps its own screen.
        locator.sessionStore.f.value = W.i_2
        assertEquals(listOf(navigation.ExternalScreen("https://example.com/page")), launch("https://example.com/page").get().screenStack)
        // Any other link, here a chat link, falls back to the single fallback screen.
        assertEquals(listOf(navigation.FallbackScreen), launch("grok://chat/abc").get().screenStack)
    }

    @Test
    fun anUnroutedLinksEntryClosesAndTheHomeScreenShows() {
        // Both a bare routed path and an unknown path go through an entry screen that must close
        // by itself once the UI runs.
        for (link in listOf("grok://settings", "grok://whatever")) {
            val activity = launch(link).get()
            // The Activity's content is hosted in a 400 by 800 scene on the main looper; setup
            // must already have set it, hence the non-null assertion.
            val scene = mainLooperScene(400, 800) { activity.content!!() }
            try {
                // The first frame composes the entry, idle runs the queued work that closes it,
                // and the frame at 16 ms (the clock is in nanoseconds) draws what is left.
                scene.renderFrame()
                idle()
                scene.renderFrame(16_000_000L)
                assertEquals(link, listOf(HomeScreen()), activity.screenStack)
                // Send belongs to the home conversation's input; the texts are the failure message
                // so a mismatch shows what was drawn.
                assertTrue(scene.texts().toString(), "Send" in scene.texts() && "EntryScreen" !in scene.texts())
            } finally {
                // Closed in finally so a failed assertion does not leave the scene open for the
                // next link.
                scene.close()
            }
        }
    }

    @Test
    fun backPopsTheScreenStackAndThenFinishes() {
        val controller = launch()
        val activity = controller.get()
        activity.screens.navigate(NavigationRequest(0, arrayOf(FallbackScreen)), NavigationOptions())
        // Home and the fallback screen.
        assertEquals(2, activity.screenStack.size)
        // The first back pops only the pushed screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(listOf(HomeScreen()), activity.screenStack)
        // With only home left, the stack does not take the back press and the Activity finishes.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGroupLinksQueryIsAskedInTheHomeConversationAndALinkOpensOutsideTheApp() {
        val activity = launch("grok://group/g1?q=hello").get()
        val scene = mainLooperScene(400, 800) { activity.content!!() }
        try {
            // The reply the home conversation must produce for the group's query.
            val answer = "You asked \"hello\". It has 1 words; the longest is \"hello\"."
            // Polls up to 300 times, drawing a frame, running the looper and sleeping 10 ms each
            // pass, because the reply is produced asynchronously; the assertion below reports the
            // drawn texts if it never came.
            repeat(300) { if (answer !in scene.texts()) { scene.renderFrame(); idle(); Thread.sleep(10) } }
            assertTrue(scene.texts().toString(), "hello" in scene.texts() && answer in scene.texts())
        } finally {
            scene.close()
        }
        // The group stays on the home screen's configuration after its query has been asked.
        assertEquals(listOf(HomeScreen(group = GroupTarget("g1", QueryContent("hello")))), activity.screenStack)
        // A prompt without autoSubmit is put in the input, to be sent by the user.
        activity.screens.navigate(NavigationRequest(0, arrayOf(PromptScreen(PromptInput(text = "draft")))), NavigationOptions())
        // The active entry is still a conversation, and its state holds the prompt text in the
        // input rather than a sent message.
        assertEquals("draft", (activity.screens.stack.value.active.instance.component as ConversationScreen).conversation.state.value.inputText)
        // A link opens as the app opens links, and its screen closes.
        locator.screenPushes.tryEmit(navigation.ExternalScreen("https://example.com/terms"))
        // The emitted screen is only handled once the main looper runs.
        idle()
        // Robolectric records the Intent of the started Activity; its data must be the external
        // link.
        assertEquals(Uri.parse("https://example.com/terms"), shadowOf(app).nextStartedActivity.data)
        // Neither the prompt nor the external screen leaves an entry behind: one entry remains.
        assertEquals(1, activity.screenStack.size)
    }

    @Test
    fun anEmittedScreenConfigReplacesTheCurrentEntry() {
        val activity = launch().get()
        activity.screens.navigate(NavigationRequest(0, arrayOf(FallbackScreen)), NavigationOptions())
        // Unlike screenPushes above, a config emitted on screenRequests replaces the fallback
        // screen on top instead of being pushed over it.
        locator.screenRequests.tryEmit(ProfileScreen)
        idle()
        assertEquals(listOf(HomeScreen(), ProfileScreen), activity.screenStack)
    }

    @Test
    fun rootContentShowsTheActiveScreen() {
        val activity = launch().get()
        val scene = mainLooperScene(400, 800) { activity.content!!() }
        try {
            scene.renderFrame()
            // Send shows that the home conversation is drawn first.
            assertTrue(scene.texts().toString(), "Send" in scene.texts())
            activity.screens.navigate(NavigationRequest(0, arrayOf(FallbackScreen)), NavigationOptions())
            idle()
            scene.renderFrame(16_000_000L)
            // Exactly one text after navigating, so the home content is no longer composed.
            assertEquals(listOf("FallbackScreen"), scene.texts())
        } finally {
            scene.close()
        }
    }

    @Test
    fun analyticsEventsScoreUserSatisfactionPoints() {
        // The Activity is launched before tracking; the controller itself is not used.
        launch()
        val tracker = locator.analytics
        // The points already present are the baseline, so each check is about an event's change,
        // not an absolute total.
        val before = locator.analyticsEvent.points
        // Each event with the change in points it must cause: completions, generations and speech
        // add one, errors and regenerations take two or three, and chat_opened leaves the total as
        // it is.
        val scores = listOf(
            "chat_message_complete" to 1, "chat_image_generated" to 1, "image_feed_video_generated" to 1,
            "voice_mode_user_spoke" to 1, "chat_message_error" to -3, "chat_regenerate_pressed" to -2,
            "voice_mode_error" to -2, "chat_regenerate_failed_message_pressed" to -2, "chat_opened" to 0,
        )
        var expected = before
        for ((event, score) in scores) {
            tracker.track(event)
            // Runs any queued work before the points are read.
            idle()
            // Worked from a baseline p: the four +1 events give p+4, chat_message_error p+1, the
            // three -2 events p-1, p-3 and p-5, and chat_opened keeps p-5.
            expected += score
            assertEquals(event, expected, locator.analyticsEvent.points)
        }
    }

    @Test
    fun eachRequestBuildsItsChildThroughTheScreenBindings() {
        val activity = launch().get()
        val home = activity.screens.stack.value.active.instance.component as ConversationScreen
        // Home's show request opens the conversation area, whose first child is the conversation (case 6, then case 2).
        val area = (home.requests.stack.value.active.instance as ShowRequestState).controller
        // assertSame: the area's first child wraps the very conversation instance the home screen
        // exposes.
        assertSame(home.conversation, (area.stack.value.active.instance as ScreenResultFirst).component)
        area.navigation.pushNew(ScreenRequestSecond)
        assertTrue(area.stack.value.active.instance is ScreenResultSecond)
        // The action built from 25 and the area, invoked with 3, must set the area's screen type
        // to 3.
        IndexedAction(25, area).invoke(3)
        assertEquals(3, area.screenType.value)
        // The other show request opens the screen controller (case 6), and its requests their children (case 1).
        home.requests.navigation.pushNew(ShowRequestDefault)
        val screen = (home.requests.stack.value.active.instance as ShowRequestResult).controller
        assertTrue(screen.stack.value.active.instance is ScreenCreatedState)
        screen.navigation.pushNew(ScreenOtherRequest)
        assertTrue(screen.stack.value.active.instance is ScreenOtherState)
        screen.navigation.pushNew(ScreenBackRequest)
        val chat = (screen.stack.value.active.instance as ScreenBackState).controller
        // The chat controller's requests (case 3).
        assertTrue(chat.stack.value.active.instance is ChatOtherState)
        // The detail's recently deleted callback sends the history settings' recently deleted request.
        ((chat.stack.value.active.instance as ChatOtherState).detail.callbacks.callbacks[5] as () -> Unit)()
        assertTrue(chat.stack.value.active.instance is ChatDataState)
        // Popping the data child returns to ChatOtherState before each request is pushed in turn.
        chat.navigation.pop()
        // Each chat request with the exact child class it must build; ChatOtherRequest builds
        // ChatMainState, not ChatOtherState.
        val expected = listOf(ChatTypeRequest to ChatTypeState::class, ChatDataRequest to ChatDataState::class,
            ChatMediaRequest to ChatMediaState::class, ChatOtherRequest to ChatMainState::class)
        for ((request, child) in expected) {
            chat.navigation.pushNew(request)
            // Classes are compared exactly, so a subclass of the expected child fails.
            assertEquals(child, chat.stack.value.active.instance::class)
        }
        // A request of another controller's kind is refused.
        @Suppress("UNCHECKED_CAST")
        assertThrows(ClassCastException::class.java) { (chat.navigation as StackNavigation<Any>).pushNew(ScreenOtherRequest) }
        // Back from a conversation opened on top closes its screen.
        activity.screens.navigate(NavigationRequest(0, arrayOf(HomeScreen(id = "c1"))), NavigationOptions())
        val second = activity.screens.stack.value.active.instance.component as ConversationScreen
        // Back is sent to the conversation, not to the Activity, and must still remove its root
        // entry.
        second.conversation.handleEvent(ConversationEvent.Back)
        assertEquals(listOf(HomeScreen()), activity.screenStack)
    }
}
