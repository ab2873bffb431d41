package app.feed

import app.model.FeedEffect
import app.model.FeedGroup
import app.model.FeedGroupId
import app.model.RequestId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.updateAndGet
import logging.LogLevel
import logging.LogRegistry
import model.FeedGroupIdFormatter
import model.RequestMapping

/**
 * Tracks image generation requests and their feed group mappings.
 */
class ImageGenerationRepository {
    /**
     * feedGroupMappings holds the latest request for each feed group. pendingRequests holds the
     * first feed group that claimed each request.
     */
    private val feedGroupMappings = ConcurrentHashMap<FeedGroupIdFormatter, RequestMapping>()
    private val requestMappings = ConcurrentHashMap<String, RequestMapping>()
    private val pendingRequests = ConcurrentHashMap<RequestMapping, String>()
    private val timeSource = TimeSource.Monotonic

    val loadingState = MutableStateFlow(false)
    val pendingState = MutableStateFlow(false)

    private val _requestIdsState = MutableStateFlow<Set<String>>(emptySet())

    /**
     * True while either loading or pending is set.
     */
    val combinedState = loadingState.combine(pendingState) { loading, pending ->
        loading || pending
    }

    var currentFeedGroupId: FeedGroupIdFormatter? = null

    var currentRequestId: String? = null

    var lastFeedGroupId: FeedGroupIdFormatter? = null

    /**
     * Checks whether [requestId] is the request currently mapped to [feedGroupId].
     *
     * @param requestId The request ID to check for
     * @param feedGroupId The feed group ID to look up
     * @return true if the feed group is mapped to the request ID, false otherwise
     */
    fun containsRequest(requestId: String, feedGroupId: String): Boolean {
        // Returns false when the feed group has no mapping or its mapping yields no current
        // request.
        val mapping = feedGroupMappings[FeedGroupIdFormatter(feedGroupId)]
        val parentRequestId = mapping?.currentRequestId()
        if (parentRequestId == null) {
            return false
        }

        return RequestMapping.contains(parentRequestId, requestId)
    }

    /**
     * Tracks a new request ID for the given feed group.
     *
     * @param requestId The request ID to track
     * @param feedGroupId The feed group ID this request belongs to
     */
    fun trackRequest(requestId: String, feedGroupId: String) {
        val trackingWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Debug }
        val trackingMessage = "Tracking request: $requestId -> ${FeedGroupIdFormatter.format(feedGroupId)}"
        for (writer in trackingWriters) {
            writer.log("ImageGenerationRepository", trackingMessage, null)
        }
        // loadingState turns true before any mapping is stored.
        loadingState.value = true
        currentFeedGroupId = FeedGroupIdFormatter(feedGroupId)

        // Remember the feed group when the request matches the current request
        currentRequestId?.let { previousRequestId ->
            if (RequestMapping.contains(requestId, previousRequestId)) {
                lastFeedGroupId = FeedGroupIdFormatter(feedGroupId)
            }
        }

        // computeIfAbsent keeps the first feed group stored under an equal key, so tracking the
        // same request again does not change it. The put below replaces the group's previous
        // request.
        pendingRequests
            .computeIfAbsent(RequestMapping.of(requestId)) { feedGroupId }
        // Map the feed group to this request
        feedGroupMappings.put(FeedGroupIdFormatter(feedGroupId), RequestMapping.of(requestId))

        val mappingWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Debug }
        // The count logged is pendingRequests, not feedGroupMappings.
        val mappingMessage = "Current request mappings: ${pendingRequests.size} entries"
        for (writer in mappingWriters) {
            writer.log("ImageGenerationRepository", mappingMessage, null)
        }
    }

    /**
     * Clears all tracked request IDs and resets state.
     */
    fun clear() {
        // lastFeedGroupId, currentRequestId and active are kept across clear.
        loadingState.value = false
        pendingState.value = false

        currentFeedGroupId = null
        _requestIdsState.updateAndGet { emptySet() }
        feedGroupMappings.clear()
        pendingRequests.clear()
    }

    var active: Boolean = false

    // ---- the members the image feed repository and its collector call on its tracker

    /** The pages of posts that the feed shows while no request is made (set by whoever builds the repository). */
    lateinit var history: FeedPaging

    /** Each request the feed made, by id: the group it fills and its result. */
    val requests = ConcurrentHashMap<RequestId, RequestState>()

    private val effects = MutableSharedFlow<FeedEffect>(extraBufferCapacity = 16)
    val events: SharedFlow<FeedEffect> = effects

    val isLoading: StateFlow<Boolean> get() = loadingState
    val pendingLoadMore: MutableStateFlow<Boolean> get() = pendingState
    val requestIdsState: StateFlow<Set<String>> get() = _requestIdsState

    var initialRequestId: String? = null
    var seedFeedLoaded = false
    private var groupIds = emptySet<FeedGroupId>()

    class RequestState(val id: RequestId) {
        @Volatile var feedGroupId: FeedGroupId? = null
        val result = CompletableDeferred<Result<Unit>>()
    }

    fun newRequestState(id: RequestId) = RequestState(id)

    fun track(requestId: String, feedGroupId: FeedGroupId) {
        requests.computeIfAbsent(RequestId(requestId), ::newRequestState).feedGroupId = feedGroupId
        trackRequest(requestId, feedGroupId.value)
        _requestIdsState.update { it + requestId }
    }

    fun isActive(requestId: String, feedGroupId: FeedGroupId): Boolean = containsRequest(requestId, feedGroupId.value)

    /** Waits until the request's images came, or it failed. */
    suspend fun awaitResult(requestId: String): Result<Unit> =
        requests.computeIfAbsent(RequestId(requestId), ::newRequestState).result.await()

    fun complete(requestId: String, result: Result<Unit>) {
        requests[RequestId(requestId)]?.result?.complete(result)
    }

    /** A group that was not there before asks the screen to show it. */
    fun onFeedGroupsChanged(groups: List<FeedGroup>) {
        val ids = groups.mapTo(HashSet()) { it.id }
        if (groupIds.isNotEmpty() && !groupIds.containsAll(ids)) effects.tryEmit(FeedEffect.ScrollToTop)
        groupIds = ids
    }

    companion object
}
