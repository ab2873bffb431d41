/*
 * Robolectric tests cover video generation and playback end to end. A feed or the gallery asks for
 * an image to be animated, and the repository enqueues WorkManager work tagged by the source image
 * URL. The worker's collector turns each streamed server response into progress, a video or a
 * failure, and the result reaches the feed state or the gallery's error events. Playback tests
 * drive an ExoPlayer with tiny hand-built MP4 files on the paused main looper and advance its
 * clock to reach the end of playback. Further tests check the player collector's error handling, a
 * few small lambdas and the prompt bar in each mode.
 */
package app.feed

import ai.x.grok.GrokApplication
import ai.x.grok.image.work.VideoGenerationWorker
import ai.x.grok.main.GrokActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.events.PlayerCollector
import app.player.events.PlayerEventListener
import app.player.events.SwitchLambda
import app.screens.chat.ChatScreen
import app.ui.compose2.VideoPromptBar
import app.video.player.VideoPlayerContent
import androidx.compose.ui.Modifier
import android.os.Looper
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.caldaza.VideoGenerationCollector
import app.caldaza.VideoGenerationError
import app.caldaza.VideoGenerationInput
import app.caldaza.VideoModeratedException
import app.caldaza.buildWorkRequest
import app.caldaza.parseInputData
import app.chat3.ImageWithPrompt
import app.effects.ImageFeedComponent
import app.effects.ImageFeedComponent2
import app.imagefeed.LightboxAnimateClicked
import app.imagefeed.P_2
import app.imagefeed.Q_2
import app.imagefeed.S_2
import app.imagefeed.T_2
import app.imagefeed.V_2
import app.schedule.ScheduleState
import app.imagefeed.OnImageActionClicked
import app.imagefeed.ShowVideoGenerationErrorData
import app.imagefeed.seed.SeedConfig
import appcore.ServiceLocatorImpl
import account.User
import com.arkivanov.decompose.router.stack.replaceAll
import feed.ImageAction
import grok_api.AddResponseResponse
import grok_api.ModelResponse
import grok_api.StreamingVideoGenerationResponse
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.HomeScreen
import navigation.ImageFeedScreen
import navigation.LikedMediaScreen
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
import result.Failure
import result.Success
import seed.SeedInfo
import t7.K
import video.VideoGenerationErrorType
import video.VideoMode
import videos.GeneratedVideo
import testing.mainLooperScene
import testing.renderFrame

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    /**
     * Main.immediate starts collectors at once on the test thread; the scope is never cancelled,
     * so a collector lives until the test ends unless its job is cancelled.
     */
    private val ui = CoroutineScope(Dispatchers.Main.immediate)
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    private val screens get() = activity.get().root.childStack.value.active.instance

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds; the work runs on background threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // Waits at most 10000 ms for the background work; the final idle and assert turn a timeout
        // into a failure instead of a hang.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue(done())
    }

    private fun show(screen: navigation.Screen): Any? {
        // A single replaceAll puts the screen over a home screen and returns the new top
        // component.
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        return screens.stack.value.active.instance.component
    }

    private fun image(id: String, url: String = "https://assets.invalid/images/$id.png") =
        ImageWithPrompt(SeedInfo("", id, url), "prompt of $id", "prompt of $id", false, null)

    /**
     * Blocks on the first emission of the work infos under the video tag built from the given id,
     * which here is always the source image URL.
     */
    private fun works(id: String) = runBlocking { locator.workManager.getWorkInfosByTagFlow(VideoGenerationWorker.workTag(id)).first() }

    @Test
    fun animatingAnImageRunsItsWorkAndItsProgressThenItsVideoReachTheFeedItem() {
        val feed = show(ImageFeedScreen(SeedConfig())) as ImageFeedComponent
        val seen = mutableListOf<Float?>()
        // Records every progress the collector sees for key cat, including intermediate values the
        // final state no longer holds.
        ui.launch { feed.state.collect { s -> s.inProgressVideoGens.generations["cat"]?.let { seen += it.progress } } }
        feed.onEvent(LightboxAnimateClicked(image("cat"), "make it move"))

        // The video URL is set only when generation finished, so this also waits for the worker to
        // end.
        awaitUntil { feed.state.value.inProgressVideoGens.generations["cat"]?.videoUrl != null }
        val video = feed.state.value.inProgressVideoGens.generations.getValue("cat")
        assertTrue(video.videoUrl!!.matches(Regex("https://grok.com/videos/[-0-9a-f]+\\.mp4")))
        assertEquals(1f, video.progress)
        // containsAll rather than equality, because a state flow may skip values its collector had
        // no time to see.
        assertTrue(seen.containsAll(listOf(0f, 0.5f)))
        // the work was tagged and named by the source image's URL, and its model is kept by the video's URL
        val url = "https://assets.invalid/images/cat.png"
        assertEquals(K.SUCCEEDED, works(url).single().state)
        // The model is looked up by the finished video's URL, and its model name is video.
        assertEquals("video", locator.videoModelRepository.modelsByUrl.getValue(video.videoUrl!!).modelName)
        // A successful run leaves no error entry in the error map.
        assertTrue(locator.videoGenerationRepository.videoGenerationErrorFlow.value.isEmpty())
    }

    @Test
    fun aFailedGenerationBecomesItsErrorForItsVideoIdAndTheGalleryShowsIt() {
        // Any prompt containing explode is refused by the fake server.
        locator.mediaServer.refusedWords += "explode"
        val gallery = show(LikedMediaScreen) as ImageFeedComponent2
        val errors = mutableListOf<ShowVideoGenerationErrorData>()
        ui.launch { gallery.events.collect { errors += it } }
        val repository = locator.videoGenerationRepository

        // The gallery asks for a video of an image whose prompt contains the refused word.
        gallery.onEvent(OnImageActionClicked(image("dog").copy(prompt = "explode it"), ImageAction.Video(false), null))
        awaitUntil { errors.isNotEmpty() }
        val moderated = VideoGenerationError(VideoGenerationErrorType.MODERATED, "Video generation was moderated")
        assertEquals(listOf(ShowVideoGenerationErrorData(moderated)), errors)
        // The error is stored under the source image's URL and is also sent once as a gallery
        // event.
        assertEquals(mapOf("https://assets.invalid/images/dog.png" to moderated), repository.videoGenerationErrorFlow.value)

        // a request without an image fails on the server
        repository.enqueueVideoGeneration("", "p", null, "1:1", "normal")
        awaitUntil { errors.size == 2 }
        assertEquals(VideoGenerationErrorType.FAILED, repository.videoGenerationErrorFlow.value.getValue("").type)
    }

    @Test
    fun enqueueingAgainCancelsTheEarlierWorkOfTheSameVideoWithoutAnError() {
        val repository = locator.videoGenerationRepository
        val source = image.SourceImage("https://assets.invalid/images/owl.png")
        repository.enqueueVideoGeneration(source.url, "fly", source, "1:1", "normal")
        // Waiting until the first work is running makes the second enqueue meet work that is
        // already in flight.
        awaitUntil { works(source.url).single().state == K.RUNNING }
        repository.enqueueVideoGeneration(source.url, "fly", source, "1:1", "normal")

        // The work infos list the earlier work as cancelled and the newer one as succeeded.
        awaitUntil { works(source.url).map { it.state } == listOf(K.CANCELLED, K.SUCCEEDED) }
        // The cancelled work writes no error output, so the repository's error map stays empty.
        assertTrue(works(source.url).first().outputData.getString("error") == null)
        assertTrue(repository.videoGenerationErrorFlow.value.isEmpty())
    }

    @Test
    fun eachPollResponseBecomesProgressAVideoOrTheFailure() = runBlocking {
        val input = VideoGenerationInput("https://assets.invalid/images/a.png", mode = "normal", grokUserId = "u")
        val progress = mutableListOf<Float>()
        // The last argument receives each progress update the worker reports; -1 marks data that
        // has no progress value.
        val params = WorkerParameters(UUID.randomUUID(), workDataOf(), emptySet()) { progress += it.getFloat("progress", -1f) }
        val worker = VideoGenerationWorker(app, params, locator.grpcClients.mediaClient.value, locator.videoModelRepository)
        val failure = Ref.ObjectRef<Throwable?>()
        val video = Ref.ObjectRef<GeneratedVideo?>()
        val collector = VideoGenerationCollector(worker, input, failure, video, 0)
        // Builds a successful streaming response for video v1 with one relative audio path; only
        // progress, moderation and video path vary between calls.
        fun stream(progress: Int?, moderated: Boolean? = false, url: String? = null) = Success(
            AddResponseResponse(streaming_video_generation_response = StreamingVideoGenerationResponse("v1", progress, moderated, url, listOf("a/1.m4a"), "m", "normal")),
        )

        // 42 becomes 0.42, and 100 becomes 1 and sets the video because that response carries a
        // path.
        collector.emit(stream(42))
        collector.emit(stream(100, url = "v/1.mp4"))
        // a later progress-only poll keeps the video, and the model's answer finishes without touching it
        collector.emit(stream(null))
        collector.emit(Success(AddResponseResponse(model_response = ModelResponse("r"))))
        // The progress-only poll reports 0 while the video stays as it was, and the model answer
        // reports nothing, so the list is 0.42, 1, 0.
        assertEquals(listOf(0.42f, 1f, 0f), progress)
        // Relative video and audio paths are made absolute under the media host, and the image URL
        // comes from the input, so the video set at 100 is kept.
        assertEquals(GeneratedVideo("v1", "https://grok.com/v/1.mp4", listOf("https://grok.com/a/1.m4a"), input.imageUrl, "m", "normal"), video.element)
        assertNull(failure.element)

        // moderation wins over the video in the same response
        collector.emit(stream(100, moderated = true, url = "v/2.mp4"))
        // With moderated set, the collector records a VideoModeratedException even though the
        // response also carries a video path.
        assertTrue(failure.element is VideoModeratedException)
        val error = IllegalStateException("down")
        collector.emit(Failure(error))
        // A failed poll is stored as it came, the same exception instance.
        assertEquals(error, failure.element)
    }

    @Test
    fun theWorkRequestCarriesItsInputUnderTheImagesTag() {
        val request = buildWorkRequest("https://i/x.png", "asset", null, "go", null, User("u1"))
        // The tag is the fixed video prefix followed by the image URL.
        assertEquals(setOf("video_gen_https://i/x.png"), request.tags)
        // With no mode given, the input parsed back uses normal mode and carries the user's id.
        assertEquals(VideoGenerationInput("https://i/x.png", "asset", "go", null, "normal", "u1"), request.inputData.parseInputData())
        // A passed video mode replaces the default, so fast is what the input holds.
        assertEquals("fast", buildWorkRequest("i", null, VideoMode("fast"), null, null, User("u")).inputData.parseInputData()!!.mode)
        // Input data that is the JSON null, or no input data at all, parses to null.
        assertNull(workDataOf("input_data" to "null").parseInputData())
        assertNull(workDataOf().parseInputData())
    }

    /** An MP4 file with just a movie header of [millis] milliseconds (timescale 1000, version 0). */
    private fun video(millis: Int): File {
        // The movie header box is 32 bytes: an 8-byte size and type, then six 32-bit fields. The
        // timescale is 1000, so a duration of 3000 gives a three-second video.
        val mvhd = ByteBuffer.allocate(32).putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).putInt(0)
        return File.createTempFile("video", ".mp4").apply { writeBytes(ByteBuffer.allocate(8).putInt(8).put("moov".toByteArray()).array() + mvhd.array()) }
    }

    @Test
    fun aPlayedVideoReportsBufferingReadyPlayingEndedAndErrorsToTheCollectorsState() {
        val player = ExoPlayer.Builder(app).build()
        val seen = mutableListOf<String>()
        val job = ui.launch {
            // The collector is called with the launch's scope and suspends there, reporting each
            // batch of player events to the lambda until its job is cancelled.
            PlayerCollector(player) { p, events ->
                if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) seen += "state ${p.playbackState}"
                if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) seen += "playing ${p.isPlaying}"
                if (events.contains(Player.EVENT_PLAYER_ERROR)) seen += "error ${p.playerError!!.errorCode}"
            }(this)
        }
        // The file URI with a generic video MIME type is what the player opens.
        player.setMediaItem(MediaItem.Builder().setUri(video(3000).toURI().toString()).setMimeType("video/*").build())
        player.prepare()
        idle()
        player.play()
        // At 2999 ms the player has gone through buffering (2) and ready (3) and is playing, but
        // has not ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(listOf("state 2", "state 3", "playing true"), seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        // One more millisecond reaches the 3000 ms duration: ended (4), then playing false, at
        // position 3000.
        assertEquals(listOf("state 2", "state 3", "playing true", "state 4", "playing false"), seen)
        assertEquals(3000L, player.currentPosition)

        // A path to a file that does not exist makes prepare fail with the file-not-found error
        // code.
        player.setMediaItem(MediaItem.Builder().setUri(File(app.cacheDir, "missing.mp4").path).build())
        player.prepare()
        idle()
        assertEquals("error ${PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND}", seen.last())

        // once cancelled, the collector hears nothing more
        job.cancel()
        idle()
        // Preparing again after cancellation would report a new error, but the last entry stays
        // the earlier one.
        player.prepare()
        idle()
        assertEquals("error ${PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND}", seen.last())
    }

    @Test
    fun thePlayerContentPlaysAVideoWithItsAudioAndItsCaptionShowsUntilThePlayerIsReadyOrAfterAnError() {
        val content = locator.videoPlayerFactory.get() as VideoPlayerContent
        val player = locator.videoPlaybackController.a.a()
        // Held as Compose state, so changing it recomposes the content with a new source.
        val url = mutableStateOf(video(2000).toURI().toString())
        val scene = mainLooperScene(200, 200) {
            // Passes the video URL, a separate audio URL and the caption a cat, which is the label
            // expected while the surface is covered.
            content.showVideo(url.value, "https://grok.com/videos/v.m4a", "a cat", Modifier, locator.videoPlaybackController, runtime.ComposerImpl.wrap(currentComposer), 0)
        }
        // Before the player is ready the caption covers the surface, and the player is still
        // buffering.
        assertEquals(listOf("a cat"), scene.labels())
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        idle()
        // Once the player is ready and playing, the caption is gone.
        assertEquals(emptyList<String>(), scene.labels())
        assertTrue(player.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Advancing the clock by the 2000 ms duration ends playback.
        assertEquals(Player.STATE_ENDED, player.playbackState)

        // another video's source replaces the first; a missing file covers the surface again
        url.value = File(app.cacheDir, "missing.mp4").path
        // The first read recomposes with the new source, and the idle lets the player fail before
        // the caption is checked again.
        scene.labels()
        idle()
        assertEquals(listOf("a cat"), scene.labels())
        assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, player.playerError!!.errorCode)
    }

    @Test
    fun aThrowingStateEndsTheCollectorWithItsErrorAndLaterEventsAreDropped() {
        val player = ExoPlayer.Builder(app).build()
        var calls = 0
        var failure: Throwable? = null
        ui.launch {
            try {
                // The lambda throws on its first call; the IllegalStateException propagates out of
                // the collector and is caught here.
                PlayerCollector(player) { _, _ -> calls++; error("state broke") }(this)
            } catch (e: IllegalStateException) {
                failure = e
            }
        }
        player.setMediaItem(MediaItem.Builder().setUri(video(10).path).build())
        player.prepare()
        idle()
        assertEquals("state broke", failure?.message)
        // Exactly one call, so the events after the failure are dropped.
        assertEquals(1, calls)
    }

    @Test
    fun theMergedLambdasCancelOnlyAnAssignedListenerAndPushOnlyANewTop() {
        val unassigned = Ref.ObjectRef<PlayerEventListener?>()
        // With a listener reference that was never set, invoking the lambda throws
        // UninitializedPropertyAccessException.
        assertTrue(runCatching { SwitchLambda(0, unassigned).invoke(null) }.exceptionOrNull() is UninitializedPropertyAccessException)
        val screen = ChatScreen("c")
        val push = SwitchLambda(16, screen)
        // The screen already on top is not pushed again, so the stack stays unchanged.
        assertEquals(listOf(screen), push.invoke(listOf(screen)))
        // With another screen on top, the screen is pushed once more above it.
        assertEquals(listOf(screen, ChatScreen("d"), screen), push.invoke(listOf(screen, ChatScreen("d"))))
    }

    /**
     * Walks the unmerged semantics tree depth first and collects texts and content descriptions in
     * order, so icon descriptions appear among the texts.
     */
    private fun ImageComposeScene.labels(): List<String> {
        val labels = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { labels += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { labels += it }
            node.children.forEach(::walk)
        }
        renderFrame()
        semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return labels
    }

    /**
     * Renders the prompt bar in the given mode at 400 by 120, with no-op callbacks and an empty
     * text, and returns its labels.
     */
    private fun promptBar(prompt: V_2, allowImage: Boolean = true, expanded: Boolean = false) = mainLooperScene(400, 120) {
        val bar = VideoPromptBar(
            ScheduleState(), prompt, allowImage, {}, true, {}, {}, "", MutableInteractionSource(), k3.p0_2(0),
            mutableStateOf(expanded), k3.u1_2(mutableStateOf(null)), { _: Any? -> }, object : Y2.k_2 {},
        )
        bar.a(s3.d_2(1, { _: Any?, _: Any? -> }, true), runtime.ComposerImpl.wrap(currentComposer), 0)
    }.labels()

    @Test
    fun thePromptBarShowsTheLeadingIconOfItsMode() {
        // In every case shown, each mode brings its own leading icon description and placeholder,
        // and Send comes last.
        assertEquals(listOf("Upload", "Describe an image", "Send"), promptBar(Q_2.a))
        assertEquals(listOf("video", "Describe the video", "Send"), promptBar(S_2.a))
        assertEquals(listOf("speech", "What should it say?", "Send"), promptBar(T_2.a))
        assertEquals(listOf("edit", "Describe the edit", "Send"), promptBar(P_2("https://i/x.png")))
        // no upload without images, and an expanded edit hides its icon
        assertEquals(listOf("Describe an image", "Send"), promptBar(Q_2.a, allowImage = false))
        assertEquals(listOf("Describe the edit", "Send"), promptBar(P_2("https://i/x.png"), expanded = true))
    }
}
