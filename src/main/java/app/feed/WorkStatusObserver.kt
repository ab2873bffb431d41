/*
 * Reacts to the work info of a video generation job: failed work has its error parsed, the
 * resulting update is sent to the loader first, the callback then receives the parsed state for
 * the video id, and a debug line is logged last.
 */
package app.feed

import app.logging.LogLevel
import app.logging.Logs
import app.model.VideoGenerationUpdate
import app.size.AppUtils
import app.size.parseWorkError
import app.work.WorkClient
import kotlinx.coroutines.CoroutineScope

class WorkStatusObserver(
    val workManagerWrapper: WorkClient,
    val scope: CoroutineScope,
    private val observerCallback: (String, (VideoGenerationState?) -> VideoGenerationState) -> Unit,
    private val loader: suspend (VideoGenerationEvent) -> Unit,
) {
    suspend fun observeWork(
        videoId: String,
        workInfo: t7.L_2,
    ) {
        // Only failed work carries an error to parse.
        if (workInfo.a() != t7.K.FAILED) return
        val parsedGenerationError = AppUtils.parseWorkError(workInfo)

        val update =
            VideoGenerationUpdate(
                errorState = parsedGenerationError.errorState,
            )

        loader(update)

        // The lambda ignores the previous state and always yields the parsed error state.
        observerCallback(videoId) { parsedGenerationError }

        // Only sinks whose threshold is at or below Debug receive the message.
        val sinks = Logs.sinks.values.filter { it.level <= LogLevel.Debug }
        val message = "Video generation work ${workInfo.a()} for ${videoId}: ${parsedGenerationError.message}"
        for (sink in sinks) {
            sink.debug(TAG, message, null)
        }
    }

    private companion object {
        private const val TAG = "VideoGenerationWorkObserver"
    }
}
