package app.feed

import app.di.ScreenBinding
import app.logging.LogLevel
import app.logging.Logs
import app.model.VideoGenerationUpdate
import app.size.AppUtils
import app.work.WorkClient
import kotlinx.coroutines.CoroutineScope

class WorkStatusObserver(
    private val client: WorkClient,
    private val scope: CoroutineScope,
    private val observerCallback: ScreenBinding,
    private val loader: ScreenBinding,
) {
    suspend fun observeWork(
        videoId: String,
        workInfo: t7.L_2,
    ) {
        // The work info is parsed once, and that one result feeds the update, the callback and the
        // log line.
        val parsedGenerationError = AppUtils.parseWorkError(workInfo)

        val update =
            VideoGenerationUpdate(
                errorState = parsedGenerationError.errorState,
            )

        loader(update)

        // The callback gets a lambda that returns the already parsed error, not a new parse.
        observerCallback(videoId) { parsedGenerationError }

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
