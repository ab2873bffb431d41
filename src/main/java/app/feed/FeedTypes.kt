package app.feed

import app.imagefeed.model.ImageFeedItem
import app.imagefeed.seed.ImageWithPrompt
import app.model.FeedEffect
import app.model.FeedGroup
import app.model.FeedGroupId
import app.model.MediaKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import model.ImageModel
import seed.SeedInfo
import websocket.model.JsonResponse

/** The image feed's request tracker is its image-generation repository. */
typealias RequestTracker = ImageGenerationRepository

/** The media network data source: likes and posts over the media API. */
typealias NetworkDataSource = MediaLikeDataSource

typealias MediaLoggingMetadataTracker = logging.ImagineLoggingHelper

/** The media data source that runs its calls in its own scope. */
typealias ScopedGrpcDataSource = media.MediaDataSource

typealias ImageFeedState = app.imagefeed.model.ImageFeedState

/** The store's state after a reset: nothing seeded, nothing loading. */
val ImageFeedReset = ImageFeedState()

/** What the image feed repository offers its screen. */
interface FeedRepository {
    val hiddenFlow: StateFlow<app.model.FeedState>
    val effects: SharedFlow<FeedEffect>

    fun refreshFeed()

    fun getState(): StateFlow<List<FeedGroup>>

    fun cancelGeneration()

    suspend fun loadMore(): Result<Unit>

    suspend fun resetFeed(): Result<Unit>

    suspend fun sendTextPrompt(prompt: String): Result<FeedGroupId>

    fun removeMatchingImages(selected: LinkedHashMap<FeedGroupId, List<MediaKey>>)
}

/** Combines the store's inputs into its state. */
object ImageCombiner {
    fun combine(seed: ImageWithPrompt, videoLoading: Boolean, likeLoading: Boolean, imageModel: ImageModel?): ImageFeedState =
        ImageFeedState(seed, videoLoading || likeLoading, imageModel)
}

/** Collector for [ImageFeedStore]; kind 0 takes the combined state. */
internal class ImageFeedCollector(private val store: ImageFeedStore, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 0) throw NoWhenBranchMatchedException()
        store.feedItems.value = value as ImageFeedState
    }
}

/** Collects the tracked request ids until [jobId] is among them. */
class FeedJobFlow(private val jobId: String, private val onTracked: (() -> Unit)?) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        if (jobId in value) onTracked?.invoke()
    }
}

/** A progress update of a job that is not in its group yet: the image it adds. */
class ImageUpdate(private val progress: Float, private val response: JsonResponse, private val jobId: String) {
    fun newItem() = ImageFeedItem(
        MediaKey(jobId),
        ImageWithPrompt(response.imageId?.let { SeedInfo(response.prompt, it, "") }, response.prompt, response.fullPrompt, false, null),
        progress,
    )
}

/** The filter and settings the repository's groups are shown with, and the scope it maps them in. */
class ScopeInput(
    val scope: CoroutineScope,
    val filter: Holder<Set<FeedGroupId>>,
    val settings: Holder<Boolean>,
) {
    class Holder<T>(val flow: Flow<T>)

    /** Leaves out the hidden groups ([filter]), and the video groups unless [settings] shows them. */
    fun mapFeedGroups(groups: List<FeedGroup>, hidden: Set<FeedGroupId>, showVideos: Boolean): List<FeedGroup> =
        groups.filter { it.id !in hidden && (showVideos || it.imageGroup?.isVideoGroup != true) }
}

/** A feed group's request state: the request whose images it scrolls, in local feed mode. */
data class FeedGroupState(val parentRequestId: String?)

/** Makes the component's image feed store from its providers. */
class MainMediaRepositoryFactory(val providers: MediaRepositories)
