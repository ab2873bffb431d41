/*
 * Launches the launcher Activity with an optional link under Robolectric, hosts its content in a
 * 412 by 915 scene, and drives the image feed screens through semantics actions, checking what
 * they draw and the root stack's configurations. The locator's media server is given posts,
 * refused words, a quota or closed channels before the Activity is first touched; activity and
 * scene are lazy, so a test sets link and the server up first and then forces the launch. Each
 * interaction helper ends in shown, which runs the main looper and draws frames on an advancing
 * clock, while awaitUntil polls the same way for work done on background threads. The scene is
 * closed after every test.
 */
package app.effects

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat3.ImageWithPrompt
import app.feed.SessionEvent
import app.imagefeed.ImageClicked
import app.imagefeed.SessionEventReceived
import app.imagefeed.age.AgeVerificationPending
import app.imagefeed.model.ImageFeedItem
import app.imagefeed.seed.SeedConfig
import app.imagefeed.model.ImageModelUploaded
import app.model.MediaKey
import appcore.ServiceLocatorImpl
import com.arkivanov.decompose.router.stack.replaceAll
import grok_api.LikeMediaPostRequest
import grok_api.MediaClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.CameraRollGateScreen
import navigation.HomeScreen
import navigation.ImageFeedScreen
import navigation.LikedMediaScreen
import navigation.SectionTarget
import navigation.UpgradeScreen
import org.junit.After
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
import seed.SeedInfo
import java.io.ByteArrayInputStream
import testing.click
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import testing.texts
import z1.n_2

/** The image feed's screens as the launcher draws them: the grid, the detail sheet, the dialogs, the gallery, the gate and videos. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    private val server get() = locator.mediaServer
    /**
     * Dispatchers.Main.immediate runs a collector launched from the main thread at once, without
     * waiting for a dispatch, so it is collecting before the events it should see.
     */
    private val ui = CoroutineScope(Dispatchers.Main.immediate)
    /** The launch link the launcher starts with. */
    private var link: String? = null
    /**
     * Built on first access with link as it is then, so link has to be set before anything touches
     * activity; a null link sets no data on the Intent.
     */
    private val activity by lazy {
        Robolectric.buildActivity(GrokActivity::class.java, Intent(app, GrokActivity::class.java).setData(link?.let(Uri::parse))).setup().get()
    }
    /**
     * The root's active child, whose stack holds the screens the tests open and inspect.
     */
    private val screens get() = activity.root.childStack.value.active.instance
    private val scene by lazy { mainLooperScene(412, 915) { activity.content!!() } }
    /**
     * Frame clock in nanoseconds; shown advances it 16 ms per frame so animations keep progressing
     * across calls.
     */
    private var time = 0L

    @After
    fun close() = scene.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Draws [frames] frames 16 ms apart, running the main looper between them, and gives the texts shown. */
    private fun shown(frames: Int = 3): List<String> {
        repeat(frames) {
            // The looper runs before every frame so posted state changes are drawn in it.
            idle()
            time += 16_000_000L
            scene.renderFrame(time)
        }
        // Once more after the last frame, so work posted while drawing is done before the texts
        // are read.
        idle()
        return scene.texts()
    }

    /** Draws frames until [done] holds; generations and downloads run on background threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // Ten seconds of wall time; each pass draws one frame and sleeps 10 ms so background
        // threads can progress.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shown(1)
            Thread.sleep(10)
        }
        // Fails the test if done still does not hold at the deadline.
        assertTrue(done())
    }

    /** Opens [screen] over the home screen through the root navigation and gives its component. */
    private fun open(screen: navigation.Screen): Any? {
        // replaceAll leaves exactly home and screen, whatever the stack held before; shown then
        // composes the new top.
        screens.navigation.replaceAll(HomeScreen(), screen)
        shown()
        // The component is returned untyped; callers cast it to the component they expect.
        return screens.stack.value.active.instance.component
    }

    /**
     * The active entry's configuration, compared by equals with screen configs.
     */
    private val active get() = screens.stack.value.active.configuration

    /**
     * A seed image whose id, image address and prompt texts all come from id, so tests can
     * recognise it in state and on screen.
     */
    private fun image(id: String) =
        ImageWithPrompt(SeedInfo("", id, "https://assets.invalid/images/$id.png"), "prompt of $id", "prompt of $id", false, null)

    /** Taps the grid cell that holds the first [label] (its own click, not the label's). */
    private fun tapCellOf(label: String) {
        // Finds the first node with a Text entry equal to label, then walks up from its parent to
        // the first node with OnClick; starting at the parent skips the label's own click, so the
        // cell opens instead of the menu.
        val node = scene.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        generateSequence(node.parent) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shown()
    }

    /** Types [text] into the screen's text field. */
    private fun type(text: String) {
        // The first node that accepts SetText, the screen's first text field; the action replaces
        // its whole text.
        scene.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shown()
    }

    private fun tap(label: String) {
        scene.click(label)
        shown()
    }

    /** The nodes described as [label] (images). */
    private fun described(label: String) = scene.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }

    /** Taps the first node described as [label], or the nearest clickable one that holds it. */
    private fun tapDescribed(label: String) {
        // Unlike tapCellOf, the walk starts at the described node itself, so a clickable image is
        // tapped directly.
        generateSequence(described(label).first()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shown()
    }

    /**
     * The home screen as the imagine section link opens it.
     */
    private val imagine = HomeScreen(section = SectionTarget("imagine"))

    /**
     * The share goes out through a chooser: the started Intent carries the real send Intent as
     * EXTRA_INTENT, whose EXTRA_TEXT is the shared text. Reading it consumes the recorded start,
     * and the typed getParcelableExtra needs API 33 or later.
     */
    private fun sharedText() = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun theGridDrawsEachImageWithItsMenuAndATapOpensItsDetailWithItsPromptFieldRemixAndClose() {
        // Three posts; the grid draws the newest, posts[2], first.
        val posts = (0..2).map { server.addPost("post $it", "https://assets.invalid/images/post$it.png") }
        // Touching activity starts it now, after the server has its posts.
        activity
        open(ImageFeedScreen(SeedConfig()))
        // One Menu per grid cell, so three.
        assertEquals(3, shown().count { it == "Menu" })
        // the menu's share hands the newest post's image to the chooser
        tap("Menu")
        tap("Share")
        assertEquals(posts[2].mediaUrl, sharedText())

        // The first Menu is the newest post's, and tapping its cell rather than the menu opens
        // that post's detail.
        tapCellOf("Menu")
        val detail = active as ImageFeedScreen
        assertEquals(posts[2].id, detail.seedConfig.image?.id)
        assertTrue(shown().containsAll(listOf("post 2", "Send", "Animate", "Remix", "Close")))
        type("a red fox")
        tap("Send")
        // The send is recorded in the feed component's prompts.
        val feed = screens.stack.value.active.instance.component as ImageFeedComponent
        assertTrue("a red fox" in feed.state.value.prompts)
        tap("Close")
        // Close removes the detail's entry from the stack.
        assertTrue(screens.stack.value.items.none { it.configuration == detail })

        open(detail)
        tap("Remix")
        // Remix replaces the detail with a feed that generates at once from the post's prompt
        // text.
        assertEquals(ImageFeedScreen(SeedConfig(autoGenerate = true, prompt = "post 2")), active)
    }

    @Test
    fun aRefusedPromptAFailedDownloadAFailedLikeAndARateLimitAreShown() {
        val post = server.addPost("post", "https://assets.invalid/images/post.png")
        // A prompt containing this word is refused by the server, which the feed shows as its
        // error dialog.
        server.refusedWords += "forbidden"
        activity
        val feed = open(ImageFeedScreen(SeedConfig(image = image("seed")))) as ImageFeedComponent
        // Read from resources, so the check follows the string whatever it says.
        val error = app.getString(R.string.image_feed_error)
        type("a forbidden fox")
        tap("Send")
        assertTrue(error in shown())
        tap("OK")
        assertFalse(error in shown())

        // a failed download's message shows in the scaffold's snackbar
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.POST_NOTIFICATIONS)
        tap("Menu")
        tap("Download")
        awaitUntil { "Could not download ${post.id}.png" in scene.texts() }
        // Dismissed so the like's message below is not queued behind it.
        feed.snackbarHost.currentSnackbarData?.dismiss()

        // A like for a post the server does not have must fail.
        feed.onEvent(SessionEventReceived(SessionEvent.LikeClicked("gone", "no-such-post")))
        // First the state gets its message, then the scene must draw it.
        awaitUntil { feed.state.value.snackbar != null }
        val message = feed.state.value.snackbar!!
        awaitUntil { message in scene.texts() }

        // without the notification permission, a rate limit opens its dialog, whose button goes to the upgrade screen
        shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // A zero quota makes the next generation hit the rate limit.
        server.generationQuota = 0
        type("a red fox")
        tap("Send")
        tap("Upgrade")
        // The upgrade screen carries the source that opened it.
        assertEquals(UpgradeScreen("imageFeedRateLimit"), active)
    }

    @Test
    fun theAgeDialogsCancelClosesIt() {
        activity
        val feed = open(ImageFeedScreen(SeedConfig())) as ImageFeedComponent
        // A locked item's click opens the age dialog instead of the detail.
        feed.onEvent(ImageClicked(ImageFeedItem(MediaKey("locked"), image("locked"), 1f, isLocked = true)))
        assertTrue("Cancel" in shown())
        tap("Cancel")
        assertFalse("Cancel" in shown())
        // Cancelling leaves the verification pending rather than settling it.
        assertTrue(feed.state.value.ageVerificationState.status is AgeVerificationPending)
    }

    @Test
    fun backToTopScrollsTheGridToItsTop() {
        // Twenty-five posts, so the grid is long enough to scroll.
        repeat(25) { server.addPost("post $it", "https://assets.invalid/images/post$it.png") }
        activity
        open(ImageFeedScreen(SeedConfig()))
        val top = app.getString(R.string.scroll_to_top)
        assertFalse(top in shown())
        // Scrolls the first scrollable node 3000 px down, past where the back-to-top button
        // appears.
        scene.nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 3000f)
        // 30 frames at 16 ms give about half a second of clock for the button to show.
        assertTrue(top in shown(30))
        scene.click(top)
        // 60 frames, about a second, for the scroll back to finish and the button to go.
        assertFalse(top in shown(60))
    }

    @Test
    fun theGalleryShowsTheLikedImagesAndTheirMenu() {
        val liked = server.addPost("liked", "https://assets.invalid/images/liked.png")
        server.addPost("not liked", "https://assets.invalid/images/other.png")
        // Likes the first post directly on the server before launch, so the gallery has exactly
        // one liked image.
        runBlocking { MediaClient(server) { null }.Like().execute(LikeMediaPostRequest(liked.id)) }
        activity
        open(LikedMediaScreen)
        assertEquals(1, shown().count { it == "Menu" })
        tap("Menu")
        assertTrue(shown().containsAll(listOf("Download", "Share", "Video", "Close")))
        tap("Share")
        assertEquals(liked.mediaUrl, sharedText())
        tap("Close")
        assertFalse("Share" in shown())
        // Tapping the cell rather than its menu opens the liked image's detail.
        tapCellOf("Menu")
        assertEquals(liked.id, (active as ImageFeedScreen).seedConfig.image?.id)
    }

    @Test
    fun theFeedsPromptFieldSendsTheTypedPromptWhoseGroupShowsAndAnEmptyOneNothing() {
        link = "grok://section/imagine"
        activity
        assertTrue(shown().containsAll(listOf("Upload", "Describe an image", "Send")))
        // An empty prompt sends nothing: the stack stays at the imagine home screen.
        tap("Send")
        assertEquals(listOf(imagine), screens.stack.value.items.map { it.configuration })
        type("a red fox")
        tap("Send")
        // A typed prompt opens a feed that generates from it at once.
        assertEquals(ImageFeedScreen(SeedConfig(autoGenerate = true, prompt = "a red fox")), active)
        // The new group is drawn with its prompt.
        awaitUntil { "a red fox" in scene.texts() }
    }

    @Test
    fun theTopBarsLikedImagesOpenTheGalleryWhereAStartedVideoShowsItsStatusAndPlays() {
        val liked = server.addPost("liked", "https://assets.invalid/images/liked.png")
        runBlocking { MediaClient(server) { null }.Like().execute(LikeMediaPostRequest(liked.id)) }
        link = "grok://section/imagine"
        activity
        // Waits for the top bar's Liked button to be drawn.
        awaitUntil { described("Liked").size == 1 }
        tapDescribed("Liked")
        val gallery = screens.stack.value.active.instance.component as ImageFeedComponent2
        assertEquals(LikedMediaScreen, active)
        awaitUntil { "Play" in scene.texts() }
        // The first Play starts the liked image's video; the second one, once its url is ready,
        // plays it.
        tap("Play")
        awaitUntil { gallery.downloadController.generationStates.value.generations[liked.id]?.videoUrl != null }
        shown()
        tap("Play")
        // The player is read only after the second Play has been tapped.
        val player = locator.videoPlaybackController.a.a()
        awaitUntil { player.isPlaying }
    }

    @Test
    fun thePromptFieldsImagePicksAPhotoThroughTheGateWhichSeedsTheFeedAndUploadsItAndRemoveClearsIt() {
        // a photo of the device's media store, and its bytes
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!.toString()
        // The entry's contents are three known bytes, checked after the upload.
        shadowOf(app.contentResolver).registerInputStream(Uri.parse(photo), ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        link = "grok://section/imagine"
        activity
        shown()
        // Upload goes through the camera roll gate before any photo can be picked.
        tap("Upload")
        assertEquals(CameraRollGateScreen, active)
        tap("Continue")
        tapDescribed("Photo")
        // The picked photo opens a feed seeded with its address over the imagine screen.
        assertEquals(listOf(imagine, ImageFeedScreen(SeedConfig(seedUrl = photo))), screens.stack.value.items.map { it.configuration })
        val feed = screens.stack.value.active.instance.component as ImageFeedComponent
        awaitUntil { feed.state.value.imageFeedState.imageModel is ImageModelUploaded }
        val url = (feed.state.value.imageFeedState.imageModel as ImageModelUploaded).url
        // The uploaded address, after its host prefix, names the server's stored file, which must
        // hold the photo's three bytes.
        assertEquals(listOf<Byte>(1, 2, 3), server.file(url.removePrefix("https://grok.com/"))!!.toList())
        tap("Remove")
        // Remove clears the uploaded model, and the upload button shows again.
        assertNull(feed.state.value.imageFeedState.imageModel)
        assertTrue("Upload" in shown())
    }

    @Test
    fun theGateReadsDeniedAfterARefusalAndNoLongerOnceThePhotosAreAllowed() {
        // One photo exists but cannot be read while the permission is denied.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // open forces the Activity here, since no link is set.
        open(CameraRollGateScreen)
        tap("Allow access")
        // Allow access starts the permission request for a result, which Robolectric records
        // without answering.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        // Answers the request with a single denied grant result, as the platform's permission
        // dialog would.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(n_2.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        assertTrue("Access to your photos was denied." in shown())
        // With the permission granted, a second Allow access finds the photo and the denial
        // message goes.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap("Allow access")
        awaitUntil { described("Photo").isNotEmpty() }
        assertFalse("Access to your photos was denied." in shown())
    }

    @Test
    fun aChannelClosedByTheServerShowsDisconnectedAndAPromptSentThenFails() {
        server.addPost("post", "https://assets.invalid/images/post.png")
        link = "grok://section/imagine"
        activity
        assertFalse("disconnected" in shown())
        // Closing the channels must show the disconnected state on the next frames.
        server.closeChannels()
        assertTrue("disconnected" in shown())
        // the post's detail connects again; closed once more, a prompt sent there shows the error and no group
        tapCellOf("Menu")
        val feed = screens.stack.value.active.instance.component as ImageFeedComponent
        // Closed once more before sending, so the prompt fails.
        server.closeChannels()
        type("a red fox")
        tap("Send")
        assertTrue(app.getString(R.string.image_feed_error) in shown())
        // The failed prompt leaves no generated group with its text.
        assertTrue(feed.state.value.generatedImages.none { it.imageGroup?.prompt == "a red fox" })
    }

    @Test
    fun theUsersPromptAnimatesTheImageOneErrorPerFailureAndAReadyVideoPlays() {
        // A prompt containing this word is refused, so the first animation fails.
        server.refusedWords += "explode"
        activity
        val feed = open(ImageFeedScreen(SeedConfig(image = image("cat")))) as ImageFeedComponent
        val repository = locator.videoGenerationRepository
        val errors = mutableListOf<Any>()
        // Collects every event the repository emits while the test runs, to count error events.
        ui.launch { repository.eventFlow.collect { errors += it } }
        val url = "https://assets.invalid/images/cat.png"
        type("explode it")
        tap("Animate")
        // The failed image's address is kept in the error flow until a later attempt succeeds.
        awaitUntil { url in repository.videoGenerationErrorFlow.value }

        // a retry with another prompt makes the video: its old error goes, and no other error event comes
        type("make it fly")
        tap("Animate")
        awaitUntil { feed.state.value.inProgressVideoGens.generations["cat"]?.videoUrl != null }
        shown()
        // Only the first failure sent an event; the successful retry sent none.
        assertEquals(1, errors.size)
        assertTrue(repository.videoGenerationErrorFlow.value.isEmpty())

        // a generated image's video action makes its video; once ready, it plays over the feed
        type("a red fox")
        tap("Send")
        awaitUntil { "Play" in scene.texts() }
        tap("Play")
        // Two ready videos: the seed image's and the generated image's.
        awaitUntil { feed.state.value.inProgressVideoGens.generations.values.count { it.videoUrl != null } == 2 }
        shown()
        tap("Play")
        val player = locator.videoPlaybackController.a.a()
        awaitUntil { player.isPlaying }
        // The ready video's duration is 3000 ms.
        assertEquals(3000L, player.duration)
    }
}
