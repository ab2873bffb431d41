/*
 * Tracks video generations by id. enqueueVideoGeneration drops the id's old state, builds a
 * request with VideoGenerationWorker under a unique name, and replaces the id's collector, which
 * passes each change of that request's work info to a WorkStatusObserver. The observer receives
 * updateVideoGenerationState and eventFlow's emit as callbacks. stateFlow maps generation ids to
 * VideoGenerationState, and the init block resets the whole map.
 */
package app.feed

import E7.c_2
import Mf.D0_2
import O3.f_2
import a.a_2
import ai.x.grok.image.work.VideoGenerationWorker
import client.GrokClient
import com.google.android.gms.internal.measurement.j2_2
import image.SourceImage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.common.d0_2
import logging.LogLevel
import logging.LogRegistry
import t7.K
import t7.O_2
import u7.p_2
import u7.t_2
import user.UserId
import work.WorkManagerWrapper
import work.WorkManagerWrapperImpl

/**
 * Manages video generation work requests with state tracking and event integration.
 *
 * Handles enqueueing video generation work and provides state and event flows. Coordinates with
 * WorkStatusObserver to follow the enqueued work.
 */
class VideoGenerationRepository
@Inject
constructor(
    scope: CoroutineScope,
    client: GrokClient,
    val workManagerWrapper: WorkManagerWrapper,
    val appSettings: UserId,
) {

    // Within this class, entries change through updateVideoGenerationState, per-id removal on
    // enqueue, and the full reset in init.
    val stateFlow = MutableStateFlow<Map<String, VideoGenerationState>>(emptyMap())
    val videoGenerationStates = j2_2.z(stateFlow, scope, D0_2.c) { it }
    // The image feed reads the same states as the failed generations.
    val videoGenerationErrorFlow get() = videoGenerationStates
    // Created with no replay, so events emitted while nothing collects are dropped, not stored.
    val eventFlow = MutableSharedFlow<VideoGenerationEvent>()

    val workObserver =
        WorkStatusObserver(
            workManagerWrapper,
            scope,
            ::updateVideoGenerationState,
            eventFlow::emit,
        )

    // Maps each video generation id to the Job collecting its work info; put hands back the
    // previous Job.
    private val workCollectors = java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.Job>()

    init {
        j2_2.s(client.updates, scope) { stateFlow.value = emptyMap() }
    }

    fun enqueueVideoGeneration(
        videoGenerationId: String,
        textPrompt: String?,
        sourceImage: SourceImage?,
        aspectRatio: String,
        quality: String,
    ) {
        val uniqueWorkName = VideoGenerationWorker.uniqueWorkName(videoGenerationId)
        // The injected wrapper must be a WorkManagerWrapperImpl; any other implementation fails
        // here with ClassCastException.
        val workManager = (workManagerWrapper as WorkManagerWrapperImpl).workManager

        // Cancels any earlier work under the same unique name.
        d0_2.G(uniqueWorkName, workManager as t_2)

        val workTag = VideoGenerationWorker.workTag(videoGenerationId)

        logAll("Starting to observe work with tag: $workTag", tag = "VideoGenerationWorkObserver")

        val workQueryBuilder = O_2.a(listOf(workTag))
        workQueryBuilder.a(
            listOf(
                K.ENQUEUED,
                K.RUNNING,
                K.SUCCEEDED,
                K.FAILED,
                K.CANCELLED,
            )
        )
        val workQuery = workQueryBuilder.b()
        val observedWorkManager =
            (workObserver.workManagerWrapper as WorkManagerWrapperImpl).workManager as t_2
        val workInfoFlow =
            a_2.G(
                observedWorkManager.c.q(),
                (observedWorkManager.d as c_2).b,
                f_2.b1(workQuery),
            )

        // The request carries the injected UserId along with the prompt, image, aspect ratio and
        // quality.
        val videoGenerationWork =
            VideoGenerationWorker.buildWorkRequest(
                videoGenerationId,
                textPrompt,
                sourceImage,
                aspectRatio,
                quality,
                appSettings,
            )

        // A retry starts without the id's old error. Each work info of the new request is handed, with the video id, to
        // workObserver.observeWork, once per change, by one collector per id that replaces the earlier one.
        stateFlow.update { it - videoGenerationId }
        // For id "v1" enqueued twice, the second put returns the first call's Job, which is
        // cancelled, and only the new request's work id passes the filter.
        workCollectors.put(
            videoGenerationId,
            j2_2.s(workInfoFlow.map { list -> list.filter { it.id == videoGenerationWork.id } }.distinctUntilChanged(), workObserver.scope) { workInfoList ->
                workInfoList.forEach { workObserver.observeWork(videoGenerationId, it) }
            },
        )?.cancel()

        // Runs after the collector is registered, so the collector exists before the request is
        // handed over.
        p_2(
            workManager as t_2,
            VideoGenerationWorker.uniqueWorkName(videoGenerationId),
            listOf(videoGenerationWork),
        ).j()

        logAll("Video generation work enqueued for $videoGenerationId")
    }

    // transform receives the id's current state, or null for an id with no entry, and its result
    // replaces that entry. MutableStateFlow.update may call transform more than once under
    // contention, so any side effects in it can repeat.
    private fun updateVideoGenerationState(
        videoGenerationId: String,
        transform: (VideoGenerationState?) -> VideoGenerationState,
    ) {
        stateFlow.update { states ->
            states + (videoGenerationId to transform(states[videoGenerationId]))
        }
    }

    // Sends the message, with no exception, to each registered logger whose level is Debug or
    // lower.
    private fun logAll(logMessage: String, tag: String = TAG) {
        LogRegistry.loggers.values
            .filter { it.level <= LogLevel.Debug }
            .forEach { it.d(tag, logMessage, null) }
    }

    companion object {
        private const val TAG = "VideoGenerationRepository"
    }
}
