/*
 * Turns values collected from the repository's flows into changes on the shared repository state,
 * with the integer mode fixed at construction deciding how every emitted value is cast and
 * handled. Realtime responses take the longest path: image responses are handed to the repository
 * asynchronously, progress responses drive the retry controller, analytics, the image and prompt
 * of the matching feed group and the request tracker's loading flags, and error responses are
 * mapped to an error code, logged and emitted as an event. All writes go through the repository's
 * feedGroups, loadingState, requestTracker and retryController, so collectors in different modes
 * share that state.
 */
package app.feed

import app.analytics.AnalyticsEvent
import app.errors.ErrorCodeMapper
import app.images.ImageGroupData
import app.logging.LogLevel
import app.logging.LoggedException
import app.logging.Logs
import app.model.FeedGroup
import app.model.FeedState
import app.model.GroupPrompt
import app.model.ImageRequestError
import app.model.ImageRequestEvent
import app.model.JobId
import app.model.RequestId
import websocket.model.ErrorResponse
import websocket.model.ImageResponse
import websocket.model.JsonResponse as RealtimeResponse
import websocket.model.RealtimeResponse as RealtimeResponse2
import app.tracking.logEvent
import com.google.android.gms.internal.measurement.E1_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector for [ImageFeedRepository]; [mode] selects what is collected:
 * - 0: the feed state, which is stored in the repository
 * - 1: reload requests, reloading the repository when `true`
 * - 2: a public feed group, which replaces the feed groups unless several already exist
 * - otherwise: [RealtimeResponse2] updates (progress, images, errors), ignored while loading
 */
public class ImageGenerationUpdateCollector(
    private val repository: ImageFeedRepository,
    private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * A false value is a no-op, so only a true emission triggers a reload.
     */
    public suspend fun reloadIfRequested(requested: Boolean) {
        if (requested) {
            repository.reload()
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // The cast has no fallback, so a collector built with mode 0 must only receive
            // FeedState values or emit throws ClassCastException.
            0 -> repository.feedState.value = value as FeedState
            1 -> reloadIfRequested(value as Boolean)
            2 -> {
                val group = value as FeedGroup
                // In local feed mode the public group is dropped without touching the current
                // groups.
                if (!repository.isLocalFeedMode()) {
                    // MutableStateFlow.update may run this lambda more than once if another writer
                    // changes the list at the same time, so the error logging inside can repeat.
                    repository.feedGroups.update { currentGroups ->
                        if (currentGroups.size > 1) {
                            val message =
                                "Unexpected multiple feed groups existing when updating with public feed. Feed groups count: ${currentGroups.size}"
                            val exception =
                                LoggedException(Logs.format("ImageGenerationRepository", message), null)
                            // Only sinks whose threshold is at or below Error receive the message.
                            val sinks = Logs.sinks.values.filter { it.level <= LogLevel.Error }
                            for (sink in sinks) {
                                sink.error("ImageGenerationRepository", exception, message)
                            }
                            currentGroups
                        } else {
                            listOf(group)
                        }
                    }
                }
            }
            else -> {
                val response = value as RealtimeResponse2
                // Responses arriving while loading is in progress are discarded, not queued for
                // later.
                if (repository.loadingState.value) return
                when (response) {
                    is ImageResponse -> {
                        val sinks = Logs.sinks.values.filter { it.level <= LogLevel.Debug }
                        val message = "updateWithImageResponse() called with: message = ${E1_2.k(response)}"
                        for (sink in sinks) {
                            sink.debug("ImageGenerationRepository", message, null)
                        }
                        // The image is applied in a coroutine launched on the repository scope, so
                        // emit returns before applyImageResponse finishes.
                        repository.scope.launch { repository.applyImageResponse(response) }
                    }
                    is RealtimeResponse -> {
                        val sinks = Logs.sinks.values.filter { it.level <= LogLevel.Debug }
                        val message = "updateWithJsonResponse() called with: message = $response"
                        for (sink in sinks) {
                            sink.debug("ImageGenerationRepository", message, null)
                        }
                        val jobId = response.getJobId()
                        // Only the exact status "error" is tracked, and the response is still
                        // processed as a progress update afterwards.
                        if (response.getCurrentStatus() == "error") {
                            repository.eventLogger.track(
                                AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_ERROR,
                                mapOf("job_id" to jobId),
                            )
                        }
                        // Progress arrives as a percentage, for example 45 becomes 0.45 and 100
                        // becomes 1.0; a missing value counts as 0.
                        val progress = (response.getProgress()?.toFloat() ?: 0f) / 100f
                        val requestId = response.getRequestId()
                        // Responses whose request id is unknown to the tracker, or has no feed
                        // group, get no further handling after logging.
                        val feedGroupId = repository.requestTracker.requests[RequestId(requestId)]?.feedGroupId
                        if (feedGroupId != null) {
                            // Below 1.0 the slow-retry watch is started for the job, and a
                            // progress of 0 or less stops here before any group is updated.
                            if (progress < 1f) {
                                repository.retryController.startLookForSlowRetry(jobId, feedGroupId)
                                if (progress <= 0f) return
                            } else {
                                // At full progress the job's retry is cancelled and then removed
                                // from the map, so no slow retry fires for a finished image.
                                val retryJobs = repository.retryController.jobs
                                retryJobs[JobId(jobId)]?.cancel()
                                retryJobs.remove(JobId(jobId))
                                repository.eventLogger.logEvent(
                                    AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED,
                                    "job_id" to jobId,
                                    "request_id" to requestId,
                                    "image_id" to response.getImageId(),
                                    "prompt" to response.getPrompt(),
                                    "model_name" to response.getModelName(),
                                )
                            }
                            // The same progress and response are passed both as the image update
                            // and as the group data.
                            repository.updateImageInGroup(
                                imageUpdate = ImageUpdate(progress, response, jobId),
                                feedGroupId = feedGroupId,
                                dataTracker = ImageGroupData(progress, response),
                                jobId = jobId,
                            )
                            // The group prompt is taken from the first response that reaches this
                            // point; once isGenerated is true, or if the group is not found, the
                            // list is left unchanged.
                            repository.feedGroups.update { currentGroups ->
                                val indexToReplace =
                                    currentGroups.indexOfFirst { it.id == feedGroupId }
                                if (indexToReplace < 0) return@update currentGroups
                                val group = currentGroups[indexToReplace]
                                if (group.prompt?.isGenerated == true) return@update currentGroups
                                currentGroups.toMutableList().apply {
                                    this[indexToReplace] =
                                        group.copy(
                                            prompt =
                                                GroupPrompt(
                                                    text = response.getPrompt(),
                                                    isGenerated = true,
                                                )
                                        )
                                }
                            }
                            // Loading is cleared only when the response belongs to the current
                            // group, and active is set only when it belongs to the last group.
                            repository.requestTracker.run {
                                if (currentFeedGroupId == feedGroupId) {
                                    loadingState.update { false }
                                }
                                if (lastFeedGroupId == feedGroupId) {
                                    active = true
                                }
                            }
                        }
                    }
                    is ErrorResponse -> {
                        val sinks = Logs.sinks.values.filter { it.level <= LogLevel.Warn }
                        val message = "Error response received: $response"
                        for (sink in sinks) {
                            sink.warn("ImageGenerationRepository", null, message)
                        }
                        val errorCode = ErrorCodeMapper.toErrorCode(response.getErrorCode())
                        val requestId = response.getRequestId()

                        // Only rejected queries and exceeded rate limits get their own analytics
                        // event; every other code falls back to the generic one.
                        val errorEvent =
                            when (errorCode) {
                                ImageRequestError.IMAGE_QUERY_REJECTED ->
                                    AnalyticsEvent.IMAGE_GENERATION_QUERY_REJECTED
                                ImageRequestError.RATE_LIMIT_EXCEEDED ->
                                    AnalyticsEvent.IMAGE_GENERATION_RATE_LIMIT_EXCEEDED

                                else ->
                                    AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                            }
                        repository.eventLogger.logEvent(errorEvent, "request_id" to requestId)

                        if (errorCode == ImageRequestError.IMAGE_QUERY_REJECTED) {
                            // For a rejected query, a copy of the last group with its prompt
                            // flagged as rejected is prepended; a null prompt stays null, and with
                            // no last group nothing is added.
                            repository.lastFeedGroup()?.let { lastGroup ->
                                repository.prependFeedGroup(
                                    lastGroup.copy(
                                        prompt = lastGroup.prompt?.copy(isRejected = true)
                                    )
                                )
                            }
                        }
                        // Every error response emits an event carrying its mapped code, whatever
                        // that code is.
                        repository.eventFlow.emit(
                            ImageRequestEvent(errorCode)
                        )
                    }
                }
            }
        }
    }

}
