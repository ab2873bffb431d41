/*
 * Robolectric tests drive the real main activity from a launch intent that may carry a deep link,
 * and check where the image feed ends up. It can sit inside the home screen's conversation area,
 * or be pushed as its own root screen. Helper properties walk from the root child stack to the
 * home screen, its request stack and the feed shown there. Most assertions compare navigation
 * configurations by equality, and a Compose scene is rendered only where visible text matters. The
 * main looper is idled after events because navigation and loading are posted to it.
 */
package app.effects

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import app.di.ConversationScreen
import app.grok.ui2.ScreenRequestFirst
import app.grok.ui2.ScreenRequestSecond
import app.grok.ui2.ScreenResultSecond
import app.imagefeed.ImageClicked
import app.imagefeed.LightboxCloseClicked
import app.imagefeed.PromptSubmitted
import app.imagefeed.seed.SeedConfig
import app.imagegen.ShowRequestState
import appcore.ServiceLocatorImpl
import navigation.HomeScreen
import navigation.ImageFeedScreen
import navigation.SectionTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.mainLooperScene
import testing.renderFrame
import testing.texts

/** The image feed as the launcher reaches it: from a link or the home screen, pushed and closed, its indicator and prompts. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedStartTest {
    /**
     * Casts the Robolectric application, so running under another application class fails here
     * with a ClassCastException.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * The implementation type is needed for the members the tests seed or drive, such as
     * mediaServer and screenRequests.
     */
    private val locator get() = app.serviceLocator as ServiceLocatorImpl

    /**
     * Runs the tasks already due on the paused main looper; it does not advance the clock, so
     * delayed work stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A null link leaves the intent's data null. setup() takes the activity through create, start
     * and resume, so the link has been handled when the controller is returned.
     */
    private fun launch(link: String? = null): ActivityController<GrokActivity> =
        Robolectric.buildActivity(GrokActivity::class.java, Intent(app, GrokActivity::class.java).setData(link?.let(Uri::parse))).setup()

    private val GrokActivity.screens get() = root.childStack.value.active.instance
    private val GrokActivity.screenStack get() = screens.stack.value.items.map { it.configuration }
    /**
     * Reads the bottom stack item rather than the active one, so it still finds the conversation
     * screen after a feed is pushed above it; the cast fails if the bottom item is another kind of
     * screen.
     */
    private val GrokActivity.home get() = screens.stack.value.items.first().instance.component as ConversationScreen

    /** The home screen's conversation area. */
    private val GrokActivity.area get() = (home.requests.stack.value.active.instance as ShowRequestState).controller

    /** The feed the home screen's area shows. */
    private val GrokActivity.homeFeed get() = (area.stack.value.active.instance as ScreenResultSecond).feed

    /**
     * content!! throws if the activity has not set its Compose content by the time the scene is
     * built.
     */
    private fun GrokActivity.scene() = mainLooperScene(412, 915) { content!!() }

    /**
     * Idling before the frame applies pending state, and idling after it runs work that
     * composition posted, so the returned texts come from a settled frame.
     */
    private fun ImageComposeScene.shown(): List<String> {
        idle()
        renderFrame()
        idle()
        return texts()
    }

    @Test
    fun aSectionOrItemLinkOpensTheFeedOverTheConversationAndBackReturnsToIt() {
        val activity = launch("grok://section/imagine").get()
        // A section link yields a single HomeScreen carrying the section, and its area stacks the
        // feed request over an empty conversation request.
        assertEquals(listOf(HomeScreen(section = SectionTarget("imagine"))), activity.screenStack)
        assertEquals(listOf(ScreenRequestFirst(null, null), ScreenRequestSecond), activity.area.stack.value.items.map { it.configuration })
        val scene = activity.scene()
        try {
            // the home screen draws the feed in the conversation's place; Back returns to the conversation
            assertFalse("Prompts" in scene.shown())
            // Back pops the area's feed request, not the root screen, leaving only the
            // conversation request, whose screen shows the Prompts text.
            @Suppress("DEPRECATION") activity.onBackPressed()
            assertEquals(listOf(ScreenRequestFirst(null, null)), activity.area.stack.value.items.map { it.configuration })
            assertTrue("Prompts" in scene.shown())
        } finally {
            scene.close()
        }
        // An item link also puts the feed in the area; a chat link does not.
        assertTrue(launch("grok://item/7").get().area.stack.value.active.instance is ScreenResultSecond)
        assertTrue(launch("grok://chat/abc").get().area.stack.value.active.instance !is ScreenResultSecond)
    }

    @Test
    fun aFeedOpenedFromTheHomeScreenIsPushedAndBackAndTheLightboxCloseReturn() {
        locator.mediaServer.addPost("a cat", "https://assets.invalid/images/cat.png")
        val activity = launch("grok://section/imagine").get()
        idle()
        // The seeded post is the only image of the only group, so single() fails if paging or
        // grouping changes that count.
        val item = activity.homeFeed.state.value.generatedImages.single().images.single()
        // Clicked in the home area, an image pushes a new root screen seeded with that image
        // instead of changing the area.
        activity.homeFeed.onEvent(ImageClicked(item))
        idle()
        val opened = ImageFeedScreen(SeedConfig(image = item.image))
        assertEquals(listOf(HomeScreen(section = SectionTarget("imagine")), opened), activity.screenStack)
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(listOf(HomeScreen(section = SectionTarget("imagine"))), activity.screenStack)

        // The same push again, this time closed from the lightbox, which pops it the same way Back
        // does.
        activity.homeFeed.onEvent(ImageClicked(item))
        idle()
        (activity.screens.stack.value.active.instance.component as ImageFeedComponent).onEvent(LightboxCloseClicked)
        idle()
        assertEquals(listOf(HomeScreen(section = SectionTarget("imagine"))), activity.screenStack)
    }

    @Test
    fun theIndicatorShowsTheRealtimeChannelsStatus() {
        val controller = launch("grok://section/imagine")
        val scene = controller.get().scene()
        try {
            assertFalse("disconnected" in scene.shown())
            // While resumed, the home feed's realtime channel is connected and the disconnected
            // text is absent.
            assertEquals(imagestate.ConnectionStatus.CONNECTED, controller.get().homeFeed.stateFlow.value.connection)
            // stopped, the feed leaves the channel, and nothing else holds it open
            controller.pause().stop()
            assertTrue("disconnected" in scene.shown())
        } finally {
            scene.close()
        }
    }

    @Test
    fun aPromptSentWhenTheFeedOpensShowsItsGroupAfterThePublicPage() {
        locator.mediaServer.addPost("a cat", "https://assets.invalid/images/cat.png")
        val activity = launch("grok://section/imagine").get()
        idle()
        activity.homeFeed.onEvent(PromptSubmitted("a red fox"))
        idle()
        // A prompt sent from the home feed pushes a feed screen that is set to generate that
        // prompt as it opens.
        assertEquals(ImageFeedScreen(SeedConfig(autoGenerate = true, prompt = "a red fox")), activity.screenStack.last())
        val feed = activity.screens.stack.value.active.instance.component as ImageFeedComponent
        val groups = feed.state.value.generatedImages
        // The public page group with the seeded post comes first; the prompt's group, holding four
        // images, is last.
        assertEquals(listOf("a cat"), groups.first().images.map { it.image?.prompt })
        assertEquals("a red fox", groups.last().prompt?.text)
        assertEquals(4, groups.last().images.size)
    }

    @Test
    fun aSeedLinkThatIsNoImageUrlOpensAnUnseededFeedAndLaterRequestsStillOpen() {
        val activity = launch().get()
        // A seed URL that is not an image URL still opens a feed screen, only without an image
        // model.
        locator.screenRequests.tryEmit(ImageFeedScreen(SeedConfig(seedUrl = "ftp://files.invalid/a.png")))
        idle()
        val feed = activity.screens.stack.value.active.instance.component as ImageFeedComponent
        assertNull(feed.state.value.imageFeedState.imageModel)
        // A later request still navigates, so the rejected seed did not stop the requests from
        // being handled.
        locator.screenRequests.tryEmit(HomeScreen(id = "c1"))
        idle()
        assertEquals(HomeScreen(id = "c1"), activity.screenStack.last())
    }
}
