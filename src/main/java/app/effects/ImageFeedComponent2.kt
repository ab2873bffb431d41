/*
 * Backs a liked-media gallery screen by holding a state flow and a flow of video generation
 * errors, and by turning UI events into navigation, refreshes and action handler calls. Three
 * ImageFeedEventCollector instances started at construction write back into _state and _events.
 * The screen config loads asynchronously, so state begins with default values. All collectors and
 * launched jobs share one scope.
 */
package app.effects

import actions.ImageActionHandlerFactory
import grok.analytics.Analytics
import analytics.AnalyticsEvent
import app.feed.VideoGenerationRepository
import app.imagefeed.BackPressed
import app.imagefeed.ClearEvent
import app.imagefeed.ImageFeedEvent
import app.imagefeed.LikedMediaPostsState
import app.imagefeed.OnImageActionClicked
import app.imagefeed.OnImageClicked
import app.imagefeed.RefreshEvent
import app.imagefeed.ShowVideoGenerationErrorData
import app.imagefeed2.ImageGenFeatureRepository
import app.permission.PermissionChecker
import app.ui.compose2.TextFieldHost
import app.ui.support.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import detail.SeedConfig
import imagine.DismissAction
import imagine.ImageFeedConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import likes.ImageRepository
import logging.ImagineLoggingHelper
import media.MediaSource
import navigation.TTADetailComponent
import results.FailureResult

class ImageFeedComponent2(
    componentContext: ComponentContext,
    val output: TTADetailComponent,
    val imageRepository: ImageRepository,
    videoGenerationRepository: VideoGenerationRepository,
    imageActionHandlerFactory: ImageActionHandlerFactory,
    val configProvider: ImageGenFeatureRepository,
    val eventLogger: Analytics,
    val permissionChecker: PermissionChecker,
    val imagineLoggingHelper: ImagineLoggingHelper,
    context: CoroutineContext
) : ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and the essenty
     * coroutineScope extension cancels this scope when the lifecycle is destroyed.
     */
    @JvmField
    val scope = coroutineScope(context + SupervisorJob())

    /**
     * Its downloadState feeds the kind 0 collector, and both onEvent and that collector call its
     * handleAction.
     */
    val downloadController = imageActionHandlerFactory.create(scope)

    /**
     * Starts with FailureResult(null, null), the same value the kind 1 collector writes for an
     * empty list, so a feed that is not loaded yet looks the same as an empty one.
     */
    val _state = MutableStateFlow(LikedMediaPostsState(FailureResult(null, null), ImageFeedConfig(), null))

    @JvmField
    val state = _state.asStateFlow()

    /**
     * No replay or buffer is set, so an error emitted while nothing collects is dropped.
     */
    val _events = MutableSharedFlow<ShowVideoGenerationErrorData>()

    @JvmField
    val events = _events.asSharedFlow()

    init {
        // combine waits until both flows have emitted once, then re-emits the pair on each new
        // value from either flow.
        ImageFeedMappedFlow(
            imageRepository
                .likedPosts
                .combine(videoGenerationRepository.videoGenerationErrorFlow, ::Pair),
            0
        )
            .collectIn(scope, ImageFeedEventCollector(component = this, kind = 1))

        downloadController.downloadState.collectIn(
            scope,
            ImageFeedEventCollector(component = this, kind = 0))

        videoGenerationRepository.eventFlow.collectIn(scope, ImageFeedEventCollector(component = this, kind = 2))

        // Until this finishes, state.config stays the default ImageFeedConfig(); the update
        // replaces only config, so writes from the collectors are kept.
        scope.launch {
            val config = configProvider.loadImageTabState()
            _state.update { prev ->
                prev.copy(config = config)
            }
        }

        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(ImageFeedLifecycleCallbacks(lifecycle, this, 1))

        val lifecycle1 = componentContext.lifecycle
        lifecycle1.subscribe(ImageFeedLifecycleCallbacks(lifecycle1, this, 0))
        eventLogger.log(AnalyticsEvent.IMAGE_FEED_GALLERY_OPENED)
    }

    /**
     * The kind 0 collector sets the feedback sheet from a ContentUpdate; this clears it on
     * ClearEvent or after a DismissAction.
     */
    fun clearState() {
        _state.updateState {
            copy(feedbackSheetState = null)
        }
    }

    fun onEvent(event: ImageFeedEvent) {
        when (event) {
            is OnImageClicked -> {
                // An item without an image is ignored, with no log and no navigation.
                val it = event.imageFeedItem.imageWithPrompt ?: return
                val imageWithPrompt = it
                val source = MediaSource.Library
                imagineLoggingHelper.logImageOpened(imageWithPrompt, source)
                val hasPrompt = TextFieldHost.hasPrompt(imageWithPrompt)
                output.onDetail(
                    SeedConfig(imageWithPrompt, hasPrompt)
                )
            }
            is OnImageActionClicked -> {
                val source2 = MediaSource.Library
                val imageWithPrompt2 = event.imageWithPrompt
                val videoGenerationState = event.videoGenerationState
                // The last argument is false here; the kind 0 collector repeats this call with
                // true once write storage permission is granted.
                downloadController.handleAction(event.action, imageWithPrompt2, videoGenerationState, source2, false)
                if (event.action is DismissAction) {
                    clearState()
                }
            }
            is RefreshEvent -> {
                // Runs in the repository's scope rather than this component's; new posts come back
                // through the likedPosts collector.
                imageRepository.scope.launch {
                    imageRepository.refreshImageFeed()
                }
            }
            is BackPressed -> {
                output.onBack()
            }
            ClearEvent -> {
                clearState()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object
}
