/*
 * Keeps an image feed as a list of feed groups and drives the image generation requests that fill
 * it. Every change to the list goes through atomic updates of feedGroups, and stateFlow combines
 * that list with the filter and settings for display. loadMore and fetchImages send requests
 * through imageGenerator and register them with requestTracker, while a loadMore asked for during
 * a running load is replayed by prefetchFeed once loading stops. Responses from
 * imageGenerator.responses go to ImageGenerationUpdateCollector, and applyImageResponse puts an
 * image into its request's group and completes that request in the tracker.
 */
package app.feed

import grok.analytics.Analytics
import app.backoff.Backoff
import app.deps.Deps
import app.eventlog.logEvent
import app.events.AnalyticsEvent
import app.events.EventLogger
import app.generator.ImageGenerator
import app.logging.LogException
import app.logging.LogLevel
import app.logging.Logs
import app.model.FeedEffect
import app.model.FeedGroup
import app.model.FeedGroupId
import app.model.FeedState
import app.model.ImageGroup
import app.model.ImageItem
import app.model.MediaKey
import app.model.RequestId
import app.request.SourceType
import app.requestbuilder.createImageRequest
import app.requestbuilder.createResetRequest
import app.retry.RetryController
import app.seed.SeedConfig
import app.seed.SeedFeedRequest
import app.store.FeedStore
import app.images.ImageGroupData
import app.imagefeed.seed.ImageWithPrompt
import app.model.ImageRequestEvent
import java.util.UUID
import model.CacheKey
import seed.SeedInfo
import state.DrawingState
import websocket.model.ImageResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "ImageGenerationRepository"

@OptIn(ExperimentalCoroutinesApi::class)
class ImageFeedRepository(
    seedConfig: SeedConfig,
    val imageGenerationRepository: ImageGenerationRepository,
    val imageGenerator: ImageGenerator,
    val analytics: Analytics,
    val eventLogger: EventLogger,
    val feedStore: FeedStore,
    context: CoroutineContext,
    deps: Deps,
    scopeInput: ScopeInput
) : FeedRepository {
    // --------------------------------------------------------------------- state

    val feedGroups = MutableStateFlow<List<FeedGroup>>(emptyList())

    /**
     * Recomputes the mapped list whenever the groups, the filter or the settings change. It is
     * shared in scopeInput.scope rather than this repository's own scope, and until the first
     * combined value arrives it holds the raw, unmapped feedGroups.value.
     */
    val stateFlow: StateFlow<List<FeedGroup>> = combine(
        feedGroups,
        scopeInput.filter.flow,
        scopeInput.settings.flow,
    ) { groups, filter, settings ->
        scopeInput.mapFeedGroups(groups, filter, settings)
    }.stateIn(scopeInput.scope, SharingStarted.WhileSubscribed(), feedGroups.value)

    /**
     * The SupervisorJob keeps a failing child, such as a loadMore call, from cancelling the
     * long-running collectors launched in init.
     */
    val scope = CoroutineScope(context + SupervisorJob())

    val hiddenState = MutableStateFlow(FeedState.Hidden)
    override val hiddenFlow: StateFlow<FeedState> = hiddenState.asStateFlow()

    val effectEvents = MutableSharedFlow<FeedEffect>()
    override val effects: SharedFlow<FeedEffect> = effectEvents.asSharedFlow()

    val requestTracker = RequestTracker()

    /**
     * A retry relaunches loadMore in this repository's scope, while the controller's own jobs run
     * in a separate scope with its own SupervisorJob.
     */
    val retryController = RetryController().apply {
        action = { scope.launch { loadMore() } }
        jobs = ConcurrentHashMap()
        jobScope = CoroutineScope(SupervisorJob() + context)
    }

    /**
     * Set to true by cancelGeneration and cleared by refreshFeed before it loads again.
     */
    val isCancelled = MutableStateFlow(false)

    val seedFeed: SeedFeedRequest? = seedConfig.seedFeedRequest
    /**
     * Null when there is no seed request, when it has no seed feed type, or when feedStore has no
     * entry for that type; the value is passed into every image request built here.
     */
    val seedFeedGroupId: String? = seedFeed?.params?.seedFeedType?.let { feedStore.feeds[it] }

    // --------------------------------------------------------------------- init

    init {
        scope.launch { prefetchFeed() }
        scope.launch { observeFeed() }
        scope.launch {
            // The effect flow has no buffer, so each emit waits for current subscribers, and an
            // event emitted while nobody collects is lost.
            requestTracker.events.collect { effectEvents.emit(it) }
        }
        val hidden = flowOf(FeedState.Hidden)
        scope.launch {
            // flatMapLatest cancels the previous feedStateFor flow on each new status, so only the
            // latest status writes hiddenState.
            deps.status.flow
                .flatMapLatest { status -> deps.feedStateFor(status, hidden) }
                .collect { hiddenState.value = it }
        }
    }

    fun addFeedGroup(feedGroup: FeedGroup) {
        feedGroups.update { feeds ->
            val last = feeds.lastOrNull()
            // Only the last group is compared. With groups [A, B], adding B' gives [A, B'], but
            // adding A' gives [A, B, A'].
            if (last?.id == feedGroup.id) {
                // same id -> replace the last group
                feeds.dropLast(1) + feedGroup
            } else {
                feeds + feedGroup
            }
        }
    }

    override fun refreshFeed() {
        isCancelled.value = false
        scope.launch { loadMore() }
    }

    override fun getState(): StateFlow<List<FeedGroup>> = stateFlow

    /**
     * A StateFlow collector gets the current value and then each change. Because loadMore runs
     * inside the collector, later loading changes wait until it returns, and loadMore clears
     * pendingLoadMore itself.
     */
    private suspend fun prefetchFeed() {
        requestTracker.isLoading.collect { loading ->
            if (!loading && requestTracker.pendingLoadMore.value) loadMore()
        }
    }

    /**
     * The preset group counts as no last group, and loadMore then returns without a request.
     */
    fun getLastFeedGroup(): FeedGroup? = feedGroups.value.lastOrNull()?.takeIf {
        it.id.value != "PRESET_FEED_GROUP"
    }

    override fun cancelGeneration() {
        isCancelled.value = true
        // loadMore checks requestTracker.isActive before every attempt, so clearing the tracker is
        // what a running retry loop sees on its next pass.
        requestTracker.clear()
    }

    private suspend fun observeFeed() {
        feedGroups.collect { groups -> requestTracker.onFeedGroupsChanged(groups) }
    }

    override suspend fun loadMore(): Result<Unit> {
        // When no group carries an imageGroup, more items come from history paging instead of a
        // new generation request.
        if (!hasFailedFeedGroup()) {
            eventLogger.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
            imageGenerationRepository.history.loadMore()
            return Result.success(Unit)
        }
        val feedGroup = getLastFeedGroup() ?: return Result.success(Unit)
        // With a seed feed, nothing is generated until the tracker reports the seed feed as
        // loaded.
        if (seedFeed != null && !requestTracker.seedFeedLoaded) return Result.success(Unit)
        val imageGroup = feedGroup.imageGroup
        if (imageGroup != null && imageGroup.isVideoGroup) return Result.success(Unit)
        // Only one load runs at a time; this one is remembered and replayed by prefetchFeed.
        if (requestTracker.isLoading.value) {
            requestTracker.pendingLoadMore.value = true
            return Result.success(Unit)
        }

        eventLogger.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
        requestTracker.pendingLoadMore.value = false

        val requestId = UUID.randomUUID().toString()
        val feedGroupId = feedGroup.id
        logDebug("loadMore() called with: feedGroupId = $feedGroupId. requestId: $requestId.")
        requestTracker.track(requestId, feedGroupId)
        val request = createImageRequest(SourceType.SCROLL, imageGroup?.prompt, false, requestId, seedFeedGroupId)

        // Up to three attempts with backoff; the result of the last attempt is returned as is.
        val maxAttempts = 3
        val backoff = Backoff()
        var attempt = 0
        // With maxAttempts 3, attempts 0 and 1 back off after a failure, and attempt 2 returns its
        // result whatever it is. A failed generate call returns at once without retrying, and each
        // wait for a response is capped at 3 seconds, after which it fails with a timeout.
        while (true) {
            logDebug("loadMore for requestId $requestId, feedGroupId $feedGroupId. attempt: $attempt")
            if (!requestTracker.isActive(requestId, feedGroupId)) {
                return Result.failure(CancellationException("Image generation reconnection retry cancelled"))
            }
            val generated = imageGenerator.generate(request)
            if (generated.isFailure) return generated
            val timeout = 3.seconds
            val result = withTimeoutOrNull(timeout) { requestTracker.awaitResult(requestId) }
                ?: Result.failure(RuntimeException("Time out after $timeout"))
            if (result.isSuccess || attempt == maxAttempts - 1) return result
            delay(backoff.nextDelay())
            attempt++
        }
    }

    /**
     * Local groups, history and tracked requests are cleared before the reset request is sent, so
     * they stay cleared even when that request fails.
     */
    override suspend fun resetFeed(): Result<Unit> {
        feedGroups.update { emptyList() }
        imageGenerationRepository.history.clear()
        requestTracker.clear()
        eventLogger.log(AnalyticsEvent.IMAGE_FEED_RESET)

        return imageGenerator.generate(createResetRequest())
    }

    fun updateImageInGroup(
        insert: () -> ImageItem,
        feedGroupId: FeedGroupId,
        update: (ImageItem) -> ImageItem,
        key: MediaKey
    ) = feedGroups.update { feeds ->
        val idx = feeds.indexOfFirst { it.id == feedGroupId }
        // For an unknown group id the list is returned unchanged and neither lambda runs.
        // MutableStateFlow.update may rerun this block under contention, so insert and update may
        // be called more than once.
        if (idx >= 0) {
            val feedGroup = feeds[idx]
            val imgIdx = feedGroup.images.indexOfFirst { it.mediaKey == key }
            val newItems = if (imgIdx >= 0) {
                feedGroup.images.toMutableList().apply {
                    this[imgIdx] = update(this[imgIdx])
                }
            } else {
                feedGroup.images + insert()
            }
            feeds.toMutableList().apply {
                this[idx] = feedGroup.copy(images = newItems)
            }
        } else {
            feeds
        }
    }

    /**
     * loadMore uses this to choose generation over history paging.
     */
    fun hasFailedFeedGroup(): Boolean = feedGroups.value.any { it.imageGroup != null }

    suspend fun fetchImages(
        prompt: String,
        sourceType: SourceType,
        requestId: String
    ): Result<FeedGroupId> {
        val isScroll = sourceType == SourceType.SCROLL
        val req = createImageRequest(sourceType, prompt, isScroll, requestId, seedFeedGroupId)

        // computeIfAbsent keeps an existing state for the same request id instead of replacing it.
        requestTracker.requests.computeIfAbsent(RequestId(requestId)) { requestTracker.newRequestState(it) }

        if (isScroll) {
            // A second scroll load is only logged as an error; it still goes ahead and replaces
            // initialRequestId.
            if (requestTracker.initialRequestId != null) {
                val message = "Initial feed shouldn't be loaded more than once"
                val error = LogException(Logs.format(TAG, message), null)
                Logs.loggers.values
                    .filter { it.level <= LogLevel.Error }
                    .forEach { it.error(TAG, error, message) }
            }
            requestTracker.initialRequestId = requestId
        }

        // The group is added and tracked only when the request was sent successfully, and its id
        // is the request id.
        return imageGenerator.generate(req).map {
            val feedGroupId = FeedGroupId(requestId)
            addFeedGroup(
                FeedGroup(
                    id = feedGroupId,
                    imageGroup = ImageGroup(prompt = prompt, isVideoGroup = false),
                    images = emptyList()
                )
            )
            requestTracker.track(requestId, feedGroupId)
            feedGroupId
        }
    }

    override suspend fun sendTextPrompt(prompt: String): Result<FeedGroupId> {
        // Each text prompt gets a fresh request id, which is logged with the prompt and used as
        // the id of the new group.
        val requestId = UUID.randomUUID().toString()
        eventLogger.logEvent(
            AnalyticsEvent.IMAGE_FEED_TEXT_SENT,
            "prompt" to prompt,
            "request_id" to requestId
        )

        return fetchImages(prompt, SourceType.TEXT, requestId)
    }

    override fun removeMatchingImages(selected: LinkedHashMap<FeedGroupId, List<MediaKey>>) {
        // Example: selecting {G1: [k2]} turns G1's images [k1, k2, k3] into [k1, k3] and leaves
        // other groups as they are. A group that loses all its images stays in the list.
        if (selected.isEmpty()) return
        feedGroups.update { feeds ->
            feeds.map { fg ->
                val toRemove = selected[fg.id] ?: emptyList()
                if (toRemove.isEmpty()) fg else {
                    val removed = toRemove.toSet()
                    fg.copy(images = fg.images.filterNot { it.mediaKey in removed })
                }
            }
        }
    }

    // ---- the members that its collectors (ImageGenerationUpdateCollector) and extensions call

    /** Realtime updates that come while this is set are dropped. */
    val loadingState = MutableStateFlow(false)

    /**
     * This is the same object as hiddenState, so writes here appear on hiddenFlow.
     */
    val feedState: MutableStateFlow<FeedState> get() = hiddenState

    /** The errors of its image requests. */
    val eventFlow = MutableSharedFlow<ImageRequestEvent>()

    /**
     * This is the same history that loadMore pages and resetFeed clears.
     */
    val feedPaging: FeedPaging get() = imageGenerationRepository.history

    /**
     * A new FeedGroupState is built on each read, and it is null without a seed request.
     */
    val feedGroupState: FeedGroupState? get() = seedFeed?.let { FeedGroupState(it.parentRequestId) }

    /** The generated posts by request; each leaves 10 s after its first image came (removeAfterDelay). */
    val generatedPosts = DrawingState<CacheKey, Item<CacheKey, FeedItem.Post>> { _, _ -> }

    init {
        // Kotlin runs initializers in declaration order, so generatedPosts and the other fields
        // above exist before this collector starts.
        scope.launch { imageGenerator.responses.collect(ImageGenerationUpdateCollector(this@ImageFeedRepository, 3)) }
    }

    /**
     * Local feed mode means the seed request names a non-blank parent request id.
     */
    fun isLocalFeedMode(): Boolean = !feedGroupState?.parentRequestId.isNullOrBlank()

    fun reload() = refreshFeed()

    fun lastFeedGroup(): FeedGroup? = getLastFeedGroup()

    /**
     * Any group with the same id is removed first, so [A, B] with B' prepended becomes [B', A].
     */
    fun prependFeedGroup(feedGroup: FeedGroup) = feedGroups.update { feeds -> listOf(feedGroup) + feeds.filter { it.id != feedGroup.id } }

    /** Scrolls on the images of [parentRequestId] (local feed mode), as a new request [appLaunchReminder]. */
    suspend fun fetchImages(entryType: SourceType, parentRequestId: String, appLaunchReminder: String): Result<FeedGroupId> =
        fetchImages(seedFeed?.prompt ?: parentRequestId, entryType, appLaunchReminder)

    /**
     * Adapts an ImageUpdate and ImageGroupData to the lambda-based update, keyed by the job id.
     */
    fun updateImageInGroup(imageUpdate: ImageUpdate, feedGroupId: FeedGroupId, dataTracker: ImageGroupData, jobId: String) =
        updateImageInGroup(imageUpdate::newItem, feedGroupId, dataTracker::applyTo, MediaKey(jobId))

    /** An image came: it takes its job's place in the request's group, and the request has its result. */
    suspend fun applyImageResponse(response: ImageResponse) {
        val requestId = response.requestId.value
        // A response for an untracked request, or for one without a feed group, is dropped.
        val feedGroupId = requestTracker.requests[RequestId(requestId)]?.feedGroupId ?: return
        val key = MediaKey(response.jobId.value)
        // The prompt is taken from the group's imageGroup and is empty when the group has none.
        val prompt = feedGroups.value.firstOrNull { it.id == feedGroupId }?.imageGroup?.prompt.orEmpty()
        fun image(prompt: String, longPrompt: String) =
            ImageWithPrompt(SeedInfo(prompt, response.imageId.value, response.url), prompt, longPrompt, false, null)
        // An existing item keeps its own prompts and gets the new image at full progress, while a
        // new item uses the group's prompt for both prompts.
        updateImageInGroup(
            { ImageItem(key, image(prompt, prompt), 1f) },
            feedGroupId,
            { it.copy(image = image(it.image?.prompt ?: prompt, it.image?.longPrompt ?: prompt), progress = 1f) },
            key,
        )
        requestTracker.complete(requestId, Result.success(Unit))
        var isNew = false
        // The post for a request collects every image URL it receives. For example, u1 creates a
        // post with [u1] and schedules its removal, and a later u2 gives [u1, u2] without
        // scheduling a second removal.
        generatedPosts.entries.compute(CacheKey(requestId)) { cacheKey, old ->
            isNew = old == null
            Item(cacheKey, FeedItem.Post(requestId, feedGroupId, old?.value?.imageUrls.orEmpty() + response.url))
        }
        if (isNew) scope.launch { removeAfterDelay(generatedPosts, requestId, feedGroupId.value) }
    }

    /**
     * Only loggers whose level is at or below Debug get the message.
     */
    private fun logDebug(message: String) {
        Logs.loggers.values
            .filter { it.level <= LogLevel.Debug }
            .forEach { it.debug(TAG, message, null) }
    }
}
