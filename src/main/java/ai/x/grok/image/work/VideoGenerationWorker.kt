/*
 * Runs one video generation as a WorkManager job. doWork parses the input, turns the media API's
 * responses into a flow that VideoGenerationCollector consumes, and reads its result from two refs
 * the collector fills. A recorded failure wins over a video, and reportProgress publishes progress
 * under KEY_PROGRESS for anyone following the work.
 */
package ai.x.grok.image.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.caldaza.VideoGenerationCollector
import app.caldaza.VideoModeratedException
import app.caldaza.parseInputData
import grok_api.MediaClient
import grok_api.VideoGenerationRequest
import image.SourceImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Success
import user.UserId
import video.VideoMode
import videomodel.VideoModelRepository
import videos.GeneratedVideo

/**
 * Makes one video: sends the request's image and prompt to the media API's video generation, follows its responses
 * (VideoGenerationCollector kind 0), reports the progress, and ends with the video's URL, or with the error
 * ("error": FAILED or MODERATED, and "error_message") that AppUtils.parseWorkError reads back.
 */
class VideoGenerationWorker(
    context: Context,
    params: WorkerParameters,
    private val mediaClient: MediaClient,
    val repository: VideoModelRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Input that cannot be parsed ends the work at once as FAILED, before any request is made.
        val input = inputData.parseInputData() ?: return failure("FAILED", "no input")
        // The collector writes into these refs, and they are read only after collection ends.
        val failureRef = Ref.ObjectRef<Throwable?>()
        val videoRef = Ref.ObjectRef<GeneratedVideo?>()
        val responses = flow {
            // A call that throws emits a single Failure and ends the flow, so the collector sees
            // the error instead of an exception.
            val answer = try {
                mediaClient.GenerateVideo().execute(VideoGenerationRequest(input.imageUrl, input.customPrompt ?: input.speechText, input.mode))
            } catch (e: Exception) {
                emit(Failure(e))
                return@flow
            }
            for (response in answer) {
                // Each response waits 200 ms before it is emitted, so ten responses take at least
                // two seconds.
                delay(POLL_INTERVAL_MS)
                emit(Success(response))
            }
        }
        // Collection suspends until the flow ends.
        responses.collect(VideoGenerationCollector(this, input, failureRef, videoRef, 0))
        val failure = failureRef.element
        // A VideoModeratedException maps to MODERATED and any other failure to FAILED, carrying
        // the throwable's message.
        if (failure != null) return failure(if (failure is VideoModeratedException) "MODERATED" else "FAILED", failure.message)
        // Ending with neither a failure nor a video also fails.
        val video = videoRef.element ?: return failure("FAILED", "no video")
        // Only the first audio URL is kept; with none, KEY_AUDIO_URL holds null.
        return Result.success(workDataOf(KEY_VIDEO_URL to video.url, KEY_AUDIO_URL to video.audioUrls.firstOrNull()))
    }

    private fun failure(error: String, message: String?) = Result.failure(workDataOf("error" to error, "error_message" to message))

    suspend fun reportProgress(progress: Float) = setProgress(workDataOf(KEY_PROGRESS to progress))

    companion object {
        // Data keys shared with the code that reads the work's progress and output.
        const val KEY_PROGRESS = "progress"
        const val KEY_VIDEO_URL = "video_url"
        const val KEY_AUDIO_URL = "audio_url"
        private const val POLL_INTERVAL_MS = 200L

        // Both names come from app.caldaza for the same generation id.
        fun uniqueWorkName(videoGenerationId: String): String = app.caldaza.uniqueWorkName(videoGenerationId)

        fun workTag(videoGenerationId: String): String = app.caldaza.workTag(videoGenerationId)

        /** The video generation of [sourceImage], tagged by [videoGenerationId] (the source image's URL). */
        fun buildWorkRequest(
            videoGenerationId: String,
            textPrompt: String?,
            sourceImage: SourceImage?,
            aspectRatio: String,
            quality: String,
            user: UserId,
        ): OneTimeWorkRequest =
            app.caldaza.buildWorkRequest(sourceImage?.url ?: videoGenerationId, sourceImage?.userAssetId, VideoMode(quality), textPrompt, null, user)
    }
}
