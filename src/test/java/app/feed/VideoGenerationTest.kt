package app.feed

import ai.x.grok.GrokApplication
import ai.x.grok.image.work.VideoGenerationWorker
import ai.x.grok.main.GrokActivity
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

@RunWith(RobolectricTestRunner::class)
class VideoGenerationTest {
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    private val ui = CoroutineScope(Dispatchers.Main.immediate)
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    private val screens get() = activity.get().root.childStack.value.active.instance

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds; the work runs on background threads. */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue(done())
    }

    private fun show(screen: navigation.Screen): Any? {
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        return screens.stack.value.active.instance.component
    }

    private fun image(id: String, url: String = "https://assets.invalid/images/$id.png") =
        ImageWithPrompt(SeedInfo("", id, url), "prompt of $id", "prompt of $id", false, null)

    private fun works(id: String) = runBlocking { locator.workManager.getWorkInfosByTagFlow(VideoGenerationWorker.workTag(id)).first() }

    @Test
    fun animatingAnImageRunsItsWorkAndItsProgressThenItsVideoReachTheFeedItem() {
        val feed = show(ImageFeedScreen(SeedConfig())) as ImageFeedComponent
        val seen = mutableListOf<Float?>()
        ui.launch { feed.state.collect { s -> s.inProgressVideoGens.generations["cat"]?.let { seen += it.progress } } }
        feed.onEvent(LightboxAnimateClicked(image("cat"), "make it move"))

        awaitUntil { feed.state.value.inProgressVideoGens.generations["cat"]?.videoUrl != null }
        val video = feed.state.value.inProgressVideoGens.generations.getValue("cat")
        assertTrue(video.videoUrl!!.matches(Regex("https://grok.com/videos/[-0-9a-f]+\\.mp4")))
        assertEquals(1f, video.progress)
        assertTrue(seen.containsAll(listOf(0f, 0.5f)))
        // the work was tagged and named by the source image's URL, and its model is kept by the video's URL
        val url = "https://assets.invalid/images/cat.png"
        assertEquals(K.SUCCEEDED, works(url).single().state)
        assertEquals("video", locator.videoModelRepository.modelsByUrl.getValue(video.videoUrl!!).modelName)
        assertTrue(locator.videoGenerationRepository.videoGenerationErrorFlow.value.isEmpty())
    }

    @Test
    fun aFailedGenerationBecomesItsErrorForItsVideoIdAndTheGalleryShowsIt() {
        locator.mediaServer.refusedWords += "explode"
        val gallery = show(LikedMediaScreen) as ImageFeedComponent2
        val errors = mutableListOf<ShowVideoGenerationErrorData>()
        ui.launch { gallery.events.collect { errors += it } }
        val repository = locator.videoGenerationRepository

        gallery.onEvent(OnImageActionClicked(image("dog").copy(prompt = "explode it"), ImageAction.Video(false), null))
        awaitUntil { errors.isNotEmpty() }
        val moderated = VideoGenerationError(VideoGenerationErrorType.MODERATED, "Video generation was moderated")
        assertEquals(listOf(ShowVideoGenerationErrorData(moderated)), errors)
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
        awaitUntil { works(source.url).single().state == K.RUNNING }
        repository.enqueueVideoGeneration(source.url, "fly", source, "1:1", "normal")

        awaitUntil { works(source.url).map { it.state } == listOf(K.CANCELLED, K.SUCCEEDED) }
        assertTrue(works(source.url).first().outputData.getString("error") == null)
        assertTrue(repository.videoGenerationErrorFlow.value.isEmpty())
    }

    @Test
    fun eachPollResponseBecomesProgressAVideoOrTheFailure() = runBlocking {
        val input = VideoGenerationInput("https://assets.invalid/images/a.png", mode = "normal", grokUserId = "u")
        val progress = mutableListOf<Float>()
        val params = WorkerParameters(UUID.randomUUID(), workDataOf(), emptySet()) { progress += it.getFloat("progress", -1f) }
        val worker = VideoGenerationWorker(app, params, locator.grpcClients.mediaClient.value, locator.videoModelRepository)
        val failure = Ref.ObjectRef<Throwable?>()
        val video = Ref.ObjectRef<GeneratedVideo?>()
        val collector = VideoGenerationCollector(worker, input, failure, video, 0)
        fun stream(progress: Int?, moderated: Boolean? = false, url: String? = null) = Success(
            AddResponseResponse(streaming_video_generation_response = StreamingVideoGenerationResponse("v1", progress, moderated, url, listOf("a/1.m4a"), "m", "normal")),
        )

        collector.emit(stream(42))
        collector.emit(stream(100, url = "v/1.mp4"))
        // a later progress-only poll keeps the video, and the model's answer finishes without touching it
        collector.emit(stream(null))
        collector.emit(Success(AddResponseResponse(model_response = ModelResponse("r"))))
        assertEquals(listOf(0.42f, 1f, 0f), progress)
        assertEquals(GeneratedVideo("v1", "https://grok.com/v/1.mp4", listOf("https://grok.com/a/1.m4a"), input.imageUrl, "m", "normal"), video.element)
        assertNull(failure.element)

        // moderation wins over the video in the same response
        collector.emit(stream(100, moderated = true, url = "v/2.mp4"))
        assertTrue(failure.element is VideoModeratedException)
        val error = IllegalStateException("down")
        collector.emit(Failure(error))
        assertEquals(error, failure.element)
    }

    @Test
    fun theWorkRequestCarriesItsInputUnderTheImagesTag() {
        val request = buildWorkRequest("https://i/x.png", "asset", null, "go", null, User("u1"))
        assertEquals(setOf("video_gen_https://i/x.png"), request.tags)
        assertEquals(VideoGenerationInput("https://i/x.png", "asset", "go", null, "normal", "u1"), request.inputData.parseInputData())
        assertEquals("fast", buildWorkRequest("i", null, VideoMode("fast"), null, null, User("u")).inputData.parseInputData()!!.mode)
        assertNull(workDataOf("input_data" to "null").parseInputData())
        assertNull(workDataOf().parseInputData())
    }
}
