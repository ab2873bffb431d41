/*
 * Robolectric tests open the image feed and its related screens on the real activity and drive
 * them through their components. The fake media server on the service locator is seeded first. A
 * screen is then shown through the root navigation, its effects are collected on a main-dispatcher
 * scope, and the main looper is idled so posted work lands before any assertion. Uploads and
 * downloads run on background threads, so those tests poll with a deadline. The last test renders
 * the grid item, the editor pieces and a scrolling job in offscreen Compose scenes.
 */
package app.effects

import ai.grok.image.ui.internal.ImageItem
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor2.CollapsingHeaderContent
import app.editor2.FrameTrimJob
import app.editor2.SuggestionItemContent
import app.feed.ImageFeedRepository
import app.feed.SessionEvent
import app.imagefeed.AgeConfirmed
import app.imagefeed.AgeVerificationSkipClicked
import app.imagefeed.BackClicked
import app.imagefeed.ImageClicked
import app.imagefeed.ImageFeedEffect
import app.imagefeed.ImageFeedScreenState
import app.imagefeed.LightboxCopyClicked
import app.imagefeed.LightboxPromptSubmitted
import app.imagefeed.LightboxShareClicked
import app.imagefeed.LoadMoreRequested
import app.imagefeed.MediaModeSelected
import app.imagefeed.OnImageActionClicked
import app.imagefeed.OnImageClicked
import app.imagefeed.RateLimitClicked
import app.imagefeed.SelectionCleared
import app.imagefeed.SessionEventReceived
import app.imagefeed.ShowSnackbar
import app.imagefeed.SnackbarDismissed
import app.imagefeed.Y_2
import app.imagefeed.age.AgeVerificationPending
import app.imagefeed.age.AgeVerificationSkipped
import app.imagefeed.age.AgeVerificationStatus
import app.imagefeed.model.ImageFeedItem
import app.imagefeed.model.ImageModelEmpty
import app.imagefeed.model.ImageModelUploaded
import app.imagefeed.model.ImageRequestError
import app.imagefeed.model.MainMediaDisplayMode
import app.imagefeed.seed.SeedConfig
import app.imagefeed2.ImageFeedController
import app.imagefeed2.ImageFeedViewModel
import app.model.MediaKey
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.router.stack.replaceAll
import composable.ComposableLambda
import feed.ImageAction
import feedmodel.CameraRollPermissionStatus
import feedmodel.ContinueEffect
import feedmodel.GateActionContinuePressed
import feedmodel.GateActionPermissionRequest
import feedmodel.GateActionPhotoAssetPressed
import feedmodel.GateEffect
import feedmodel.PhotoAsset
import feedmodel.PhotoAssetEffect
import grok_api.MediaClient
import grok_api.MediaPostSource
import grok_api.MediaPostType
import grok_api.ListMediaPostsFilter
import grok_api.ListMediaPostsRequest
import java.io.File
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation.CameraRollGateScreen
import navigation.HomeScreen
import navigation.ImageFeedScreen
import navigation.LikedMediaScreen
import navigation.UpgradeScreen
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import seed.SeedInfo
import video.VideoReady
import app.chat3.ImageWithPrompt
import java.time.Duration
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class ImageFeedTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    /**
     * Shortcut to the fake media server; tests add posts, refused words and quotas to it before
     * opening a screen.
     */
    private val server get() = locator.mediaServer
    /**
     * Main.immediate starts a launched collector at once on the test thread, so an effect emitted
     * right after launch is not missed. The scope is never cancelled, so its collectors run until
     * the test ends.
     */
    private val ui = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Built lazily on first use, so a test can seed the server before the activity and its first
     * screen exist.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    private val screens get() = activity.get().root.childStack.value.active.instance

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds; uploads and downloads run on background threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // Waits at most 5000 ms. The 10 ms sleep lets background threads progress, and the final
        // idle and assert turn a timeout into a failure instead of a hang.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue(done())
    }

    /** Opens [screen] over the home screen through the root navigation, and gives the component it made. */
    private fun show(screen: navigation.Screen): Any? {
        // Resetting to a lone home screen first drops whatever an earlier call showed, so the next
        // call creates the screen's component anew even when its configuration equals a previous
        // one.
        screens.navigation.replaceAll(HomeScreen())
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        // Returns the component of the top child; callers cast it to the type they expect, and the
        // cast fails if another screen is on top.
        return screens.stack.value.active.instance.component
    }

    private fun open(seed: SeedConfig = SeedConfig()): Pair<ImageFeedComponent, MutableList<ImageFeedEffect>> {
        val component = show(ImageFeedScreen(seed)) as ImageFeedComponent
        val effects = mutableListOf<ImageFeedEffect>()
        // The collector starts before the idle, so effects the screen emits while it loads are
        // captured in the returned list.
        ui.launch { component.effects.collect { effects += it } }
        idle()
        return component to effects
    }

    private val ImageFeedComponent.now get() = state.value

    /** The repository of the open feed screen: its controller is kept in the screen's instance keeper. */
    private fun repository(): ImageFeedRepository =
        (screens.stack.value.active.instance.instanceKeeper.get(typeOf<ImageFeedController>()) as ImageFeedController).repository

    /**
     * The URL defaults to a PNG named after the id, and both prompt fields get the same text, so
     * an id of seed gives the prompt text prompt of seed.
     */
    private fun image(id: String, url: String = "https://assets.invalid/images/$id.png") =
        ImageWithPrompt(SeedInfo("", id, url), "prompt of $id", "prompt of $id", false, null)

    /**
     * Skips the public page group; last() throws NoSuchElementException when only that group
     * exists.
     */
    private fun generated(state: ImageFeedScreenState) = state.generatedImages.last { it.id.value != "PUBLIC_FEED_GROUP" }

    @Test
    fun browsingShowsOnePageOfPostsThenTheNextByCursorAndTheSeedGoesIntoTheFeedState() {
        // 25 posts with a page of 20 means the first page runs from post 24 down to post 5, newest
        // first, and the cursor page adds post 4 to post 0.
        repeat(25) { server.addPost("post $it", "https://assets.invalid/images/post$it.png") }
        val seed = image("seed")
        val (feed, _) = open(SeedConfig(image = seed))

        // The public page is held in one group, so single() also checks that nothing else was
        // added.
        val page = feed.now.generatedImages.single()
        assertEquals(20, page.images.size)
        assertEquals("post 24", page.images.first().image?.prompt)
        // Posts from the page count as history items and arrive fully loaded, with a progress of
        // 1.
        assertTrue(page.images.all { it.isHistoryItem && it.progress == 1f })
        // the store's seed, combined with the loading flags and the user's image, is the feed state
        assertEquals(seed, feed.now.imageFeedState.seed)
        // A seed image switches the screen to showing one main media item, and that item is the
        // seed itself.
        assertTrue(feed.now.displaySingleMedia)
        assertEquals(seed, feed.now.mainMedia?.image)

        feed.onEvent(LoadMoreRequested)
        idle()
        // The second page is appended to the same group: 20 + 5 = 25 prompts, from post 24 down to
        // post 0.
        assertEquals((24 downTo 0).map { "post $it" }, feed.now.generatedImages.single().images.map { it.image?.prompt })
    }

    @Test
    fun aPromptGetsProgressThenImagesInItsGroupThatLoadMoreContinuesAndResetCancelAndRemoveClear() {
        val (feed, _) = open()
        // Sending a prompt from the lightbox starts a generation group next to the public one.
        feed.onEvent(LightboxPromptSubmitted("a red fox"))
        idle()

        val group = generated(feed.now)
        assertEquals("a red fox", group.prompt?.text)
        assertTrue(group.prompt!!.isGenerated)
        assertEquals(4, group.images.size)
        // Each generated image is finished, and its URL ends in its own media key followed by
        // .png.
        assertTrue(group.images.all { it.progress == 1f && it.image!!.url.endsWith("${it.mediaKey.value}.png") })
        assertEquals(listOf("a red fox"), feed.now.prompts)

        // loading more asks the channel to go on with the last group's prompt, into the same group
        feed.onEvent(LoadMoreRequested)
        idle()
        // 4 + 4 = 8 images, still under the first group's id.
        assertEquals(8, generated(feed.now).images.size)
        assertEquals(group.id, generated(feed.now).id)

        // the generated posts leave the cache ten seconds after their images came
        val repository = repository()
        // One cache entry per generation run, the prompt and the load more, before they expire.
        assertEquals(2, repository.generatedPosts.entries.size)
        // idleFor advances the looper clock by 11 seconds, past the ten-second expiry; a plain
        // idle would leave the delayed removal queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(repository.generatedPosts.entries.isEmpty())

        val removed = generated(feed.now).images.first().mediaKey
        // Removing one key from the group leaves 8 - 1 = 7 images, none of them with that key.
        repository.removeMatchingImages(linkedMapOf(group.id to listOf(removed)))
        idle()
        assertEquals(7, generated(feed.now).images.size)
        assertTrue(generated(feed.now).images.none { it.mediaKey == removed })

        // a cancelled generation stops tracking its requests; a reset clears the feed
        repository.cancelGeneration()
        assertTrue(repository.isCancelled.value)
        assertTrue(repository.requestTracker.requestIdsState.value.isEmpty())
        var reset: Result<Unit>? = null
        // resetFeed suspends, so it is launched on the immediate main scope and its result is read
        // after idling; reset!! fails if it has not completed by then.
        ui.launch { reset = repository.resetFeed() }
        idle()
        assertTrue(reset!!.isSuccess)
        assertTrue(feed.now.generatedImages.isEmpty())
    }

    @Test
    fun aRefusedPromptIsShownAsAnErrorAndARateLimitOpensTheUpgradeDialog() {
        // Any prompt containing a refused word is rejected by the fake server.
        server.refusedWords += "forbidden"
        val (feed, effects) = open()
        feed.onEvent(LightboxPromptSubmitted("a forbidden fox"))
        idle()
        // The rejection arrives as exactly one error effect, and no image is added to the group.
        assertEquals(listOf<ImageFeedEffect>(ImageFeedEffect.ShowImageRequestError(ImageRequestError.IMAGE_QUERY_REJECTED)), effects)
        assertTrue(generated(feed.now).images.isEmpty())
        assertTrue(locator.analytics.recorded.any { it.first == "image_generation_query_rejected" })

        // without the notification permission, a rate limit opens the upgrade dialog; its button goes to the upgrade screen
        server.generationQuota = 0
        feed.onEvent(LightboxPromptSubmitted("a red fox"))
        idle()
        assertTrue(feed.now.showRateLimitDialog)
        assertFalse(feed.now.isMainMediaShareLoading)
        // Still one effect: the rate limit is shown through state, the dialog flag, not through a
        // new effect.
        assertEquals(1, effects.size)
        feed.onEvent(RateLimitClicked)
        idle()
        assertFalse(feed.now.showRateLimitDialog)
        // The dialog's button opens the upgrade screen with the feed's rate-limit source.
        assertEquals(UpgradeScreen("imageFeedRateLimit"), screens.stack.value.active.configuration)
    }

    @Test
    fun aLikeCreatesThePostWhenThereIsNoneAndAFailedLikeChangesNothing() {
        val post = server.addPost("a cat", "https://assets.invalid/images/cat.png")
        val (feed, effects) = open()
        // A client on the same fake server reads the liked posts directly, independent of the
        // screen.
        val client = MediaClient(server) { null }
        // Lists up to 10 liked image posts with an empty cursor.
        fun liked() = runBlocking {
            client.ListMediaPosts().execute(
                ListMediaPostsRequest(10, "", ListMediaPostsFilter(MediaPostSource.MEDIA_POST_SOURCE_LIKED, MediaPostType.MEDIA_POST_TYPE_IMAGE)),
            ).posts
        }

        feed.onEvent(SessionEventReceived(SessionEvent.LikeClicked(post.id, post.id)))
        idle()
        assertEquals(setOf(post.id), feed.now.sessionState.liked)
        // One like raises the post's like count to 1.
        assertEquals(listOf(1), liked().map { it.likeCount })

        // a generated image has no post yet: one is made for it, then liked
        feed.onEvent(SessionEventReceived(SessionEvent.LikeClicked("job-1-image")))
        idle()
        assertEquals(setOf("a cat", "job-1-image"), liked().map { it.prompt }.toSet())

        feed.onEvent(SessionEventReceived(SessionEvent.UnlikeClicked(post.id)))
        idle()
        // Unliking removes only the first post from the server's liked list and from the session's
        // liked set.
        assertEquals(listOf("job-1-image"), liked().map { it.prompt })
        assertEquals(setOf("job-1-image"), feed.now.sessionState.liked)

        // A like for a post the server does not have fails: one LikeFailed effect, the liked set
        // unchanged and loading cleared.
        feed.onEvent(SessionEventReceived(SessionEvent.LikeClicked("gone", "no-such-post")))
        idle()
        assertTrue(effects.single() is ImageFeedEffect.LikeFailed)
        assertEquals(setOf("job-1-image"), feed.now.sessionState.liked)
        assertFalse(feed.now.sessionState.isLoading)
    }

    @Test
    fun anUploadedImageGetsItsUrlAndAFailedUploadResetsTheImage() {
        // A three-byte file in the cache directory, passed as a file URI seed, so the feed uploads
        // it.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val (feed, _) = open(SeedConfig(seedUrl = Uri.fromFile(photo).toString()))
        awaitUntil { feed.now.imageFeedState.imageModel is ImageModelUploaded }
        val url = (feed.now.imageFeedState.imageModel as ImageModelUploaded).url
        assertTrue(url, url.startsWith("https://grok.com/users/anonymous/"))
        // The server stores the upload under the URL's path, and the stored bytes equal the file's
        // bytes.
        assertEquals(listOf<Byte>(1, 2, 3), server.file(url.removePrefix("https://grok.com/"))!!.toList())

        // A missing file makes the upload fail; the image model falls back to ImageModelEmpty and
        // an upload-error analytics event is recorded.
        val (missing, _) = open(SeedConfig(seedUrl = Uri.fromFile(File(app.cacheDir, "missing.jpg")).toString()))
        awaitUntil { missing.now.imageFeedState.imageModel == ImageModelEmpty }
        assertTrue(locator.analytics.recorded.any { it.first == "image_feed_image_upload_error" })
    }

    @Test
    fun theScreenEventsReduceIntoItsStateAndEffectsAndItsStateIsSaved() {
        val seed = image("seed")
        val (feed, _) = open(SeedConfig(image = seed))

        // These events are reduced synchronously: each assertion follows its event with no idle in
        // between.
        feed.onEvent(ShowSnackbar("Saved"))
        assertEquals("Saved", feed.now.snackbar)
        feed.onEvent(SnackbarDismissed)
        assertNull(feed.now.snackbar)
        feed.onEvent(MediaModeSelected(MainMediaDisplayMode.IMAGE))
        assertEquals(MainMediaDisplayMode.IMAGE, feed.now.preferredMainMediaDisplayMode)

        // Copy puts the main media's URL on the clipboard, here the seed's URL.
        feed.onEvent(LightboxCopyClicked)
        idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(seed.url, clipboard.primaryClip!!.getItemAt(0).text)
        feed.onEvent(LightboxShareClicked(seed))
        idle()
        // nextStartedActivity takes the latest intent that Robolectric recorded; sharing starts a
        // chooser that wraps a text intent holding the URL.
        val shared = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals(seed.url, shared.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        feed.onEvent(SelectionCleared)
        // Clearing the selection empties the main media, but the restored state below still has
        // single-media display on.
        assertNull(feed.now.mainMedia)

        // the saved state keeps what the screen was showing and leaves out what it adds while it runs
        val json = Json.encodeToString(ImageFeedScreenState.serializer(), feed.now)
        val restored = Json.decodeFromString(ImageFeedScreenState.serializer(), json)
        assertEquals(MainMediaDisplayMode.IMAGE, restored.preferredMainMediaDisplayMode)
        assertEquals(seed, restored.imageFeedState.seed)
        assertTrue(restored.displaySingleMedia)

        // a locked image asks for the user's age first; an adult's birth year unlocks it, skipping is kept
        val locked = ImageFeedItem(MediaKey("locked"), image("locked"), 1f, isLocked = true)
        // A locked image does not open; the age check moves to pending instead.
        feed.onEvent(ImageClicked(locked))
        idle()
        assertTrue(feed.now.ageVerificationState.status is AgeVerificationPending)
        // A birth year of 1990 counts as adult, so the status becomes verified.
        feed.onEvent(AgeConfirmed(1990))
        idle()
        assertEquals(AgeVerificationStatus.VERIFIED, feed.now.ageVerificationState.status)
        feed.onEvent(AgeVerificationSkipClicked)
        // Skipping replaces even a verified status with skipped.
        assertEquals(AgeVerificationSkipped, feed.now.ageVerificationState.status)

        // an image opens its own feed; back closes the screen
        val other = image("other")
        // An unlocked image pushes a feed screen seeded with that image.
        feed.onEvent(ImageClicked(ImageFeedItem(MediaKey("other"), other, 1f)))
        idle()
        assertEquals(ImageFeedScreen(SeedConfig(image = other)), screens.stack.value.active.configuration)
        (screens.stack.value.active.instance.component as ImageFeedComponent).onEvent(BackClicked)
        idle()
        assertEquals(HomeScreen(), screens.stack.value.active.configuration)
    }

    @Test
    fun theGalleryShowsTheLikedPostsAndADownloadAsksOnceAndTheCameraRollGateTakesItsActions() {
        val liked = server.addPost("liked", "https://assets.invalid/images/liked.png")
        server.addPost("not liked", "https://assets.invalid/images/other.png")
        // Only the first post is liked, through the client, so the gallery has exactly one post to
        // show.
        runBlocking { MediaClient(server) { null }.Like().execute(grok_api.LikeMediaPostRequest(liked.id)) }
        val gallery = show(LikedMediaScreen) as ImageFeedComponent2
        idle()
        // The gallery's result is a Success holding MediaPost values, and their ids are compared.
        assertEquals(listOf(liked.id), ((gallery.state.value.likedMediaPostsResult as outcome.Success).value as List<*>).map { (it as grok_api.MediaPost).id })

        // a download asks for the storage permission once, then downloads once
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val failures = mutableListOf<String>()
        ui.launch { locator.imageDownloadManager.failures.collect { failures += it } }
        gallery.onEvent(OnImageActionClicked(image(liked.id, liked.mediaUrl!!), ImageAction.Download, null))
        idle()
        // Exactly one failure message naming the file, so the download was attempted once.
        assertEquals(listOf("Could not download ${liked.id}.png"), failures)

        // Opening an item from the gallery pushes a feed seeded with its image and with the second
        // seed flag set to true.
        gallery.onEvent(OnImageClicked(ImageFeedItem(MediaKey(liked.id), image(liked.id), 1f)))
        idle()
        assertEquals(ImageFeedScreen(SeedConfig(image(liked.id), true)), screens.stack.value.active.configuration)

        // The gate screen's component is a view model that takes actions and emits gate effects.
        val gate = show(CameraRollGateScreen) as ImageFeedViewModel
        val effects = mutableListOf<GateEffect>()
        ui.launch { gate.effects.collect { effects += it } }
        gate.onAction(GateActionContinuePressed)
        gate.onAction(GateActionPermissionRequest)
        idle()
        // Without the media-images permission, the request leaves the status denied and marks the
        // conditions as denied.
        assertEquals(CameraRollPermissionStatus.DENIED, gate.state.value.cameraRoll.value)
        assertTrue(gate.state.value.cameraRoll.conditionsDenied)
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        gate.onAction(GateActionPermissionRequest)
        gate.onAction(GateActionPhotoAssetPressed(PhotoAsset("content://media/1")))
        idle()
        assertEquals(CameraRollPermissionStatus.AUTHORIZED, gate.state.value.cameraRoll.value)
        // The continue press emits ContinueEffect with an empty list, and the asset press passes
        // the pressed asset on unchanged, in that order.
        assertEquals(listOf(ContinueEffect(emptyList()), PhotoAssetEffect(PhotoAsset("content://media/1"))), effects)
        // The most recent continue-result analytics event carries the authorized status.
        assertEquals("authorized", locator.analytics.recorded.last { it.first == "image_feed_camera_roll_gate_continue_result" }.second["status"])
    }

    /**
     * Renders a frame first, then reads texts from the unmerged tree so that each node's text
     * shows up on its own.
     */
    private fun ImageComposeScene.texts(): List<String> {
        renderFrame()
        return texts(merged = false)
    }

    /**
     * The item is rendered alone at 120 by 180 with no-op callbacks, so only its own texts and
     * pixels are read.
     */
    private fun gridItem(item: ImageFeedItem) = mainLooperScene(120, 180) {
        ImageItem(item, {}, { _, _ -> }, null, {}, Modifier)
    }

    @Test
    fun theGridItemAndTheEditorPiecesRenderAndTheFrameTrimJobScrolls() {
        // a finished image offers its video; a history image has its badge instead; one in progress is drawn faded
        assertEquals(listOf("Play", "Menu"), gridItem(ImageFeedItem(MediaKey("a"), image("a"), 1f, videoStatus = VideoReady("v"))).texts())
        assertEquals(listOf("Menu"), gridItem(ImageFeedItem(MediaKey("b"), image("b"), 1f, isHistoryItem = true)).texts())
        // Samples the centre pixel (60, 90) of the 120 by 180 item at progress 0 and at progress
        // 1; a fading that depends on progress makes them differ.
        fun centre(progress: Float) = Bitmap.makeFromImage(gridItem(ImageFeedItem(MediaKey("c"), image("c"), progress)).renderFrame()).getColor(60, 90)
        assertNotEquals(centre(0f), centre(1f))

        val colors = d0.W0_2(Color.Black, Color.White)
        val scaffold = Y_2("a watercolour fox", true)
        val header = CollapsingHeaderContent(true, EmptyContent, F2.H0_2(0f, 0f, 0f, 24f), scaffold, Jc.t_2("Edit image"), colors, {}, {})
        val suggestion = SuggestionItemContent(colors, scaffold, {}, 1)
        val scene = mainLooperScene(360, 400) {
            androidx.compose.animation.AnimatedVisibility(true) {
                // The content lambdas are called directly with the wrapped current composer and a
                // changed flag of 0, inside the AnimatedVisibility scope they take as receiver.
                val composer = runtime.ComposerImpl.wrap(currentComposer)
                header.invoke(this, composer, 0)
                suggestion.invoke(this, composer, 0)
            }
        }
        // Open, the header draws its title and Close, followed by the suggestion's prompt text.
        assertEquals(listOf("Edit image", "Close", "a watercolour fox"), scene.texts())
        // collapsed with no keyboard up, the header is hidden: the column takes its weight, and the content shows too
        val collapsed = CollapsingHeaderContent(false, EmptyContent, F2.H0_2(0f, 0f, 0f, 24f), scaffold, Jc.t_2("Edit image"), colors, {}, {})
        val collapsedScene = mainLooperScene(360, 400) {
            androidx.compose.animation.AnimatedVisibility(true) { collapsed.invoke(this, runtime.ComposerImpl.wrap(currentComposer), 0) }
        }
        // Collapsed, the header shows only the title and Close, because no suggestion is drawn in
        // this scene.
        assertEquals(listOf("Edit image", "Close"), collapsedScene.texts())

        val list = LazyListState()
        // Ten rows in a 100 by 100 viewport, so only the first rows are visible until the job
        // scrolls.
        val listScene = mainLooperScene(100, 100) { LazyColumn(state = list) { items(10) { Text("$it") } } }
        listScene.renderFrame()
        val scroll = k3.p0_2(0)
        var trimmed = false
        // The job gets the count 5, a callback that records that it ran, the list state and the
        // scroll holder.
        val job = FrameTrimJob(5, Nd.n_2 { trimmed = true }, H2.H_2(list), scroll, null)
        runBlocking {
            // invoke either suspends, returning COROUTINE_SUSPENDED, or returns its value at once;
            // the value is then passed to resume, so runBlocking ends either way.
            suspendCoroutine<Any?> { done -> job.invoke(this, done).let { if (it !== COROUTINE_SUSPENDED) done.resume(it) } }
        }
        listScene.renderFrame()
        assertTrue(trimmed)
        // The scroll holder ends at 5, and after a new frame the list's last visible row is index
        // 9, the last of the ten.
        assertEquals(5, scroll.f())
        assertEquals(9, list.layoutInfo.visibleItemsInfo.last().index)
    }
}

/** The editor header's content: a click action (of.a_2) whose composable body draws nothing. */
private object EmptyContent : of.a_2, (androidx.compose.runtime.Composer, Int) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {
    /**
     * An arity of 2 matches the two-argument invoke, the one the composable call uses.
     */
    override val arity = 2

    /**
     * The no-argument invoke does nothing and returns Unit.
     */
    override fun invoke(): Any? = Unit

    /**
     * The composable body emits no nodes, so the header adds no text of its own for this content.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Any? = Unit
}
