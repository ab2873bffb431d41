/*
 * Runs the image feed screen. It builds a feed store, a generation controller, and a retained feed
 * controller and session, then merges their flows into one saved ImageFeedScreenState. It also
 * turns screen events into state changes, launched work or navigation callbacks. Values reach the
 * screen through handlers registered in the two init blocks: each handler copies its value into
 * _state or passes it to the toast presenter or _effects, while onEvent carries input the other
 * way. Lifecycle callbacks tie the web socket connection, image processing, active-time tracking
 * and feed refresh to start, stop, resume and pause. Property initializers and init blocks run in
 * file order, so the second init block can already use lightboxEvents and viewModelHolder.
 */
package app.effects

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.download.Downloaded
import app.download.Downloading
import app.feed.ImageDownloadManager
import app.feed.ImageFeedStore
import app.feed.MainMediaRepositoryFactory
import app.gallery.GallerySaver
import app.generation.GenerationControllerFactory
import app.imagefeed.AgeConfirmed
import app.imagefeed.AgeVerificationDismissed
import app.imagefeed.AgeVerificationEvent
import app.imagefeed.AgeVerificationSkipClicked
import app.imagefeed.BackClicked
import app.imagefeed.EditImageClicked
import app.imagefeed.GenerateClicked
import app.imagefeed.ImageClicked
import app.imagefeed.ImageFeedArgs
import app.imagefeed.ImageFeedEffect
import app.imagefeed.ImageFeedEvent
import app.imagefeed.ImageFeedScreen
import app.imagefeed.ImageFeedScreenState
import app.imagefeed.ImagePickClicked
import app.imagefeed.LikedImagesClicked
import app.imagefeed.PickedImageRemoved
import app.imagefeed.ItemScrolled
import app.imagefeed.LightboxAnimateClicked
import app.imagefeed.LightboxCloseClicked
import app.imagefeed.LightboxCopyClicked
import app.imagefeed.LightboxDownloadClicked
import app.imagefeed.LightboxEvent
import app.imagefeed.LightboxPromptSubmitted
import app.imagefeed.LightboxRemixClicked
import app.imagefeed.LightboxSelectionCleared
import app.imagefeed.LightboxShareClicked
import app.imagefeed.LoadMoreRequested
import app.imagefeed.MediaModeSelected
import app.imagefeed.OverlayDismissed
import app.imagefeed.PromptSubmitted
import app.imagefeed.RateLimitClicked
import app.imagefeed.RefreshRequested
import app.imagefeed.SelectionCleared
import app.imagefeed.SessionEventReceived
import app.imagefeed.ShowSnackbar
import app.imagefeed.SnackbarDismissed
import app.imagegen.AgeVerificationPending
import app.imagegen.AgeVerificationSkipped
import app.imagegen.AnimateRequest
import app.imagegen.EditRequest
import app.imagegen.MainMediaDisplayMode
import app.imagegen.VideoGenerationState
import app.imagefeed2.ImageFeedController
import app.imageprocessing.ImageFeedControllerFactory
import app.imageprocessing.ImageFeedSessionProvider
import app.imageprocessing.ImageFeedSettings
import app.imagesource.ImageSource
import app.lifecycle.LifecycleStateTracker
import app.media.MediaItem
import app.permission.PermissionChecker
import app.seed.ImageWithPrompt
import app.seed.SeedConfig
import app.settings.SettingsRepository
import app.share.ShareHelper
import app.toast.ToastPresenter
import app.tracking.ImageViewTracker
import app.ui.callbacks.ImageFeedCallbacks
import app.usage.UsageRepository
import app.gallery.LocalGallery
import app.imagefeed.model.MainMedia
import app.permission.Permission
import app.util.LogLevel
import app.util.LogRegistry
import app.websocket.ImageWebSocketRegistry
import app.ui.support.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import com.arkivanov.essenty.lifecycle.subscribe
import com.arkivanov.essenty.statekeeper.saveable
import com.google.android.gms.internal.measurement.j2_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import seed.SeedInfo
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes its dependencies as constructor arguments. Only those it reads after construction are kept
 * as properties; the rest are used once to build the store, controllers and session.
 */
class ImageFeedComponent(
    componentContext: ComponentContext,
    private val callbacks: ImageFeedCallbacks,
    args: ImageFeedArgs,
    imageFeedControllerFactory: ImageFeedControllerFactory,
    private val imageFeedSettings: ImageFeedSettings,
    imageWebSocketRegistry: ImageWebSocketRegistry,
    generationControllerFactory: GenerationControllerFactory,
    feedStoreFactory: MainMediaRepositoryFactory,
    sessionProvider: ImageFeedSessionProvider,
    private val usageRepository: UsageRepository,
    private val analytics: AnalyticsTracker,
    private val toastPresenter: ToastPresenter,
    private val settingsRepository: SettingsRepository,
    private val downloadManager: ImageDownloadManager,
    private val shareHelper: ShareHelper,
    private val permissionChecker: PermissionChecker,
    private val imageViewTracker: ImageViewTracker,
    private val gallerySaver: GallerySaver,
    coroutineContext: CoroutineContext,
) : ImageFeedScreen, component.ScreenComponent, ComponentContext by componentContext {

    /**
     * The essenty coroutineScope extension ties this scope to the component's lifecycle.
     * SupervisorJob keeps one failing child coroutine from cancelling the other collectors and
     * launched tasks that share it.
     */
    private val scope = coroutineScope(coroutineContext + SupervisorJob())

    /**
     * The seed from the navigation args. It decides the initial state, whether the video branch in
     * init runs, and what both the store and the feed controller start from.
     */
    val seedConfig = args.seedConfig

    /**
     * The store is built fresh with each component and runs in the component's scope, unlike the
     * controller and session below, which come from instanceKeeper.
     */
    private val feedStore = feedStoreFactory.providers.let { providers ->
        ImageFeedStore(
            scope,
            seedConfig,
            providers.videoGenerationRepository.get(),
            providers.likeRepository.get(),
            providers.fileUploadRepository.get(),
            providers.grokAnalytics.get(),
            providers.computeContext.get(),
        )
    }

    /**
     * Like the store, the generation controller is created anew for each component and works in
     * its scope.
     */
    private val generationController = generationControllerFactory.create(scope)

    /**
     * getOrCreate keeps one controller in the instance keeper, so a recreated component reuses the
     * same controller and its images instead of building a new one from the seed.
     */
    private val imageFeedController = instanceKeeper.getOrCreate {
        val providers = imageFeedControllerFactory.providers
        ImageFeedController(seedConfig, providers.promptRepository.get(), providers.coroutineContext.get())
    }

    /**
     * The session is kept in the instance keeper like the feed controller, so its updates and
     * effects outlive a recreated component.
     */
    private val session = instanceKeeper.getOrCreate { sessionProvider.get() }

    /**
     * saveable writes the flow's current value with the serializer, and on creation restores that
     * value. With nothing saved, it starts from a fresh state holding only seedConfig.
     */
    private val _state: MutableStateFlow<ImageFeedScreenState> by saveable(
        serializer = ImageFeedScreenState.serializer(),
        state = { it.value },
        init = { savedState -> MutableStateFlow(savedState ?: ImageFeedScreenState(seedConfig = seedConfig)) },
    )

    /**
     * The read-only view of _state. Changes go only through _state.update here or through
     * getState.
     */
    val state: StateFlow<ImageFeedScreenState> = _state.asStateFlow()

    /**
     * Has no replay or extra buffer, so emit suspends until every current subscriber has taken the
     * effect, and an effect emitted with no subscribers is lost.
     */
    private val _effects = MutableSharedFlow<ImageFeedEffect>()

    /**
     * Carries effects from the session, from handleEvent, and from anything emitting on
     * eventChannel.
     */
    val effects: SharedFlow<ImageFeedEffect> = _effects.asSharedFlow()

    /** The screen's view of [state] and the realtime channel's status, as AbstractComposeDecoder.imageFeed draws it. */
    val stateFlow: StateFlow<imagefeed.ImageFeedState> =
        combine(state, imageWebSocketRegistry.status) { state, status -> imagefeed.ImageFeedState.of(state).copy(connection = status) }
            .stateIn(scope, SharingStarted.Eagerly, imagefeed.ImageFeedState.of(state.value))

    /** Downloads that failed: the screen asks for the storage permission they need, or shows the failure. */
    val downloadRequests: SharedFlow<Any?> get() = downloadManager.failures

    /** The snackbars the screen shows. */
    val snackbarHost = androidx.compose.material3.SnackbarHostState()

    /**
     * Built from this component's lifecycle so the tracker follows the same start, stop and
     * destroy as the callbacks registered below.
     */
    val lifecycleTracker = LifecycleStateTracker(lifecycle)

    /**
     * Registers the handlers that fill _state from the store, controllers, session, downloads,
     * usage and settings. Each handler replaces only its own field through update, so handlers
     * running in any order never overwrite each other's fields.
     */
    init {
        // Starts the first feed load; because of it, the resume callback below skips refreshing on
        // the first resume.
        scope.launch { feedStore.load() }
        // filterNotNull drops the store's null values, so imageFeedState is only ever set to a
        // real item list.
        j2_2.s(feedStore.feedItems.filterNotNull(), scope) { items ->
            _state.update { it.copy(imageFeedState = items) }
        }
        j2_2.s(imageFeedController.images, scope) { images ->
            _state.update { it.copy(generatedImages = images) }
        }
        // distinctUntilChanged passes each display mode on only when it changes, and onEach runs
        // prepare before the handler, so the controller is prepared for a mode before the store is
        // switched to it.
        j2_2.s(
            _state.map { it.preferredMainMediaDisplayMode }.distinctUntilChanged().onEach { mode -> generationController.prepare(mode) },
            scope,
        ) { mode ->
            feedStore.setMediaMode(mode)
        }
        j2_2.s(session.updates, scope) { sessionState ->
            _state.update { it.copy(sessionState = sessionState) }
        }
        j2_2.s(generationController.generationStates, scope) { generation ->
            _state.update { it.copy(inProgressVideoGens = generation) }
        }
        j2_2.s(imageFeedController.promptStore.observe(), scope) { prompts ->
            _state.update { it.copy(prompts = prompts) }
        }
        // Forwards session effects into _effects, where the collector in the second init block and
        // any screen subscriber receive them.
        j2_2.s(session.effects, scope) { effect ->
            _effects.emit(effect)
        }
        j2_2.s(downloadManager.progress, scope) { progress ->
            _state.update { it.copy(downloadProgress = progress) }
        }
        j2_2.s(feedStore.isLoading, scope) { isLoading ->
            _state.update { it.copy(isLoading = isLoading) }
        }
        // Only video seeds push the selected video generation to the controller. The map emits for
        // every state change, so the current value is sent again even when only other fields
        // changed.
        if (seedConfig.isVideo) {
            j2_2.s(_state.map { it.videoGeneration }, scope) { videoGeneration ->
                generationController.updateVideoGeneration(videoGeneration)
            }
        }

        // The shared web socket registry tracks each lifecycle owner only once.
        if (imageWebSocketRegistry.owners.contains(this)) {
            // Only loggers whose minimum level lets Debug through receive the skip message.
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug("ImageWebSocketRegistry", "Lifecycle owner already registered, skipping", null) }
        } else {
            // Connects while the screen is started and disconnects when it stops, so the socket is
            // open only between start and stop.
            lifecycle.doOnStart { imageWebSocketRegistry.connect(this) }
            lifecycle.doOnStop { imageWebSocketRegistry.disconnect(this) }
            val lifecycle = lifecycle
            // If the lifecycle is already destroyed, no onDestroy callback would ever arrive, so
            // the component unregisters right away instead of subscribing.
            if (lifecycle.state == Lifecycle.State.DESTROYED) {
                imageWebSocketRegistry.unregister(this)
            } else {
                lifecycle.subscribe(
                    object : Lifecycle.Callbacks {
                        override fun onDestroy() {
                            imageWebSocketRegistry.unregister(this@ImageFeedComponent)
                        }
                    }
                )
            }
        }

        j2_2.s(usageRepository.usage, scope) { usage ->
            _state.update { it.copy(usage = usage) }
        }
        j2_2.s(settingsRepository.store.settings.map { settingsRepository.isImagineEnabled(it) }, scope) { enabled ->
            _state.update { it.copy(isImagineEnabled = enabled) }
        }
        // Generation errors and download failures go straight to toasts and do not change the
        // state.
        j2_2.s(generationController.errors, scope) { error ->
            toastPresenter.show(error)
        }
        j2_2.s(downloadManager.failures, scope) { failure ->
            toastPresenter.show(failure)
        }
        scope.launch { loadState(this@ImageFeedComponent) }

        // The first resume follows the load launched above, so it is skipped. Every later resume,
        // such as returning from another screen, refreshes the feed.
        var isFirstResume = true
        val lifecycle = lifecycle
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onResume() {
                    if (isFirstResume) {
                        isFirstResume = false
                    } else {
                        feedStore.refresh()
                    }
                }
            }
        )

        // Image processing runs only between start and stop, and imagine active time is counted
        // only between resume and pause.
        lifecycle.subscribe(
            onStart = imageFeedController::resumeImageProcessing,
            onResume = analytics::startTrackingImagineActiveMs,
            onPause = analytics::stopTrackingImagineActiveMs,
            onStop = imageFeedController::pauseImageProcessing,
        )
    }

    /**
     * Also clears videoGeneration. For a video seed, the collector above then sends null to the
     * generation controller.
     */
    private fun clearSelection() {
        _state.update { it.copy(mainMedia = null, videoGeneration = null) }
    }

    private fun dismissOverlay() {
        _state.update { it.copy(overlay = null) }
    }

    /**
     * Runs on the caller's thread. State edits happen before it returns, while loading, sharing,
     * unlocking and saving are launched and finish later. Each branch handles exactly one event
     * type.
     */
    fun onEvent(event: ImageFeedEvent) {
        when (event) {
            is GenerateClicked -> {
                val videoInputMode = event.videoInputMode
                // The video input mode is passed on only when the event has one and the preferred
                // mode is VIDEO. For example, a mode with IMAGE preferred becomes null.
                generationController.generate(
                    event.request,
                    event.image,
                    if (videoInputMode != null && state.value.preferredMainMediaDisplayMode == MainMediaDisplayMode.VIDEO) videoInputMode else null,
                    event.source,
                    false,
                )
                // For an edit, the overlay is dismissed only after the generation has been
                // started.
                if (event.request is EditRequest) {
                    dismissOverlay()
                }
            }

            is ShowSnackbar -> _state.update { it.copy(snackbar = event.snackbar) }

            SnackbarDismissed -> _state.update { it.copy(snackbar = null) }

            // Launched in the controller's own scope rather than the component's, so the refresh
            // belongs to the retained controller.
            RefreshRequested -> imageFeedController.scope.launch { imageFeedController.refresh() }

            is ItemScrolled -> {
                val index = event.index
                // Keeps only the furthest index seen. With a maximum of 10, scrolling back to 7
                // leaves 10, while reaching 12 sets 12.
                if (index > imageFeedController.maxScrolledIndex) {
                    imageFeedController.maxScrolledIndex = index
                }
            }

            // Like refresh, loading more runs in the controller's scope.
            LoadMoreRequested -> imageFeedController.scope.launch { imageFeedController.loadMore() }

            is MediaModeSelected -> _state.update { it.copy(preferredMainMediaDisplayMode = event.mode) }

            OverlayDismissed -> dismissOverlay()

            BackClicked -> callbacks.onBack()

            // The rate limit dialog is hidden before navigating away, so it is not showing when
            // the screen comes back.
            RateLimitClicked -> {
                _state.update { it.copy(showRateLimitDialog = false) }
                callbacks.onNavigate("imageFeedRateLimit")
            }

            is ImageClicked -> {
                // An item with no image returns from onEvent without tracking or opening anything.
                val item = event.item
                val image = item.image ?: return
                imageViewTracker.onImageOpened(image, ImageSource.Feed)
                // A locked item shows the age dialog and asks the store to unlock it. It returns
                // before opening, so the feed for that image is never opened from this click.
                if (item.isLocked) {
                    _state.update { it.copy(ageVerificationState = it.ageVerificationState.copy(isDialogVisible = true)) }
                    scope.launch { feedStore.requestUnlock(image) }
                    return
                }
                callbacks.onOpenFeed(SeedConfig(image = image))
            }

            is PromptSubmitted -> callbacks.onOpenFeed(SeedConfig(autoGenerate = true, prompt = event.prompt))

            ImagePickClicked -> callbacks.onNavigate("cameraRollGate")

            // Clearing the store's URI drops the picked image from the prompt.
            PickedImageRemoved -> feedStore.imageUriState.value = null

            LikedImagesClicked -> callbacks.onNavigate("likedMedia")

            SelectionCleared -> clearSelection()

            is AgeVerificationEvent -> when (event) {
                is AgeConfirmed -> {
                    // The birth year is sent only while verification is pending, together with the
                    // request that triggered it. In any other status the confirmation is ignored.
                    val birthYear = event.birthYear
                    val pending = state.value.ageVerificationState.status as? AgeVerificationPending
                    if (pending != null) {
                        val request = pending.request
                        scope.launch { feedStore.verifyAge(birthYear, request) }
                    }
                }

                AgeVerificationDismissed -> _state.update {
                    it.copy(ageVerificationState = it.ageVerificationState.copy(isDialogVisible = false))
                }

                // Marks the check as skipped and leaves isDialogVisible as it was.
                AgeVerificationSkipClicked -> _state.update {
                    it.copy(ageVerificationState = it.ageVerificationState.copy(status = AgeVerificationSkipped))
                }
            }

            is SessionEventReceived -> {
                val sessionEvent = event.event
                // Handled in the session's own scope, which like the session outlives a recreated
                // component.
                session.scope.launch { session.handle(sessionEvent) }
            }

            is LightboxEvent -> when (event) {
                is LightboxPromptSubmitted -> {
                    val prompt = event.prompt
                    imageFeedController.scope.launch { imageFeedController.submitPrompt(prompt) }
                }

                is LightboxAnimateClicked -> {
                    // The download map is read once at click time, so a download that starts
                    // afterwards does not change isDownloaded.
                    val videoGeneration = state.value.videoGeneration
                    val imageUrl = event.image.media.url
                    val downloadState = downloadManager.downloads.value[imageUrl]
                    // A downloading or downloaded image can be animated from the local copy.
                    val isDownloaded = downloadState is Downloading || downloadState is Downloaded
                    // With no video generation in state, the animate request carries the user's prompt for
                    // the image, or null (the image's own prompt) when the user gave none.
                    val video = if (videoGeneration != null) {
                        VideoGenerationState.withPrompt(videoGeneration, event.prompt)
                    } else {
                        event.prompt?.let { VideoGenerationState(event.image.id, it, 0f) }
                    }
                    generationController.generate(
                        AnimateRequest(video, isDownloaded),
                        event.image,
                        null,
                        ImageSource.Lightbox,
                        false,
                    )
                }

                is LightboxShareClicked -> scope.launch { shareHelper.share(event.image) }

                LightboxCloseClicked -> callbacks.onDismiss()

                is LightboxRemixClicked -> callbacks.onOpenFeed(SeedConfig(autoGenerate = true, prompt = event.prompt))

                LightboxSelectionCleared -> clearSelection()

                // Saves the selected media only if storage access is granted. mainMedia is read
                // after the permission request returns, so a selection cleared in the meantime is
                // what gets saved.
                LightboxDownloadClicked -> scope.launch {
                    if (permissionChecker.requestStorageAccess()) {
                        gallerySaver.save(state.value.mainMedia)
                    }
                }

                // Copies the link of the selection as it stands when the coroutine runs, which may
                // be null if nothing is selected.
                LightboxCopyClicked -> scope.launch { shareHelper.copyLink(state.value.mainMedia) }
            }

            is EditImageClicked -> {
                val image = event.image
                // Reports the edit click with the image's id and URL before opening the editing
                // feed.
                analytics.track(
                    AnalyticsEvent.IMAGE_EDIT_IMAGE_CLICKED,
                    mapOf("image_id" to image.id, "image_url" to image.url),
                )
                // Wraps the image as media so it can seed a new feed, passed with true as the
                // seed's second argument.
                val media = MediaItem(url = image.url, id = image.id)
                callbacks.onOpenFeed(SeedConfig(ImageWithPrompt(media, "", "", false, null), true))
            }
        }
    }

    // ---- the members that its collectors and continuations use (EventCollector, LoadStateContinuation, ...)

    val coroutineScope: CoroutineScope get() = scope

    /**
     * Exposes the same mutable flow as effects, so anything emitting here also reaches the
     * collector in the second init block.
     */
    val eventChannel: MutableSharedFlow<ImageFeedEffect> get() = _effects

    val imageLoader: ImageFeedSettings get() = imageFeedSettings

    val permissions: PermissionChecker get() = permissionChecker

    val imageLightbox: ImageDownloadManager get() = downloadManager

    /**
     * Asks the permission checker on every read instead of caching the result.
     */
    val permissionState: Map<Permission, Boolean> get() = permissionChecker.status(Permission.POST_NOTIFICATIONS)

    /** What the screen asks of the lightbox, such as downloading a grid image (EventCollector 2). */
    val lightboxEvents = MutableSharedFlow<app.lightbox.LightboxEvent>(extraBufferCapacity = 16)

    /** The local gallery: what it shows once it is on (EventCollector 1). */
    val viewModelHolder = LocalGallery(scope, gallerySaver.source)

    /**
     * Hands out the mutable state itself, so holders can change the screen state directly,
     * bypassing onEvent.
     */
    fun getState(): MutableStateFlow<ImageFeedScreenState> = _state

    fun clearError() = _state.update { it.copy(imageRequestError = null) }

    /** An effect that the screen's state follows: a picked gallery image is shown on its own. */
    suspend fun handleEvent(effect: ImageFeedEffect) {
        // The state is updated before the effect is emitted, so by the time subscribers see the
        // Select effect, the screen already shows the item on its own.
        if (effect is ImageFeedEffect.Select) {
            val image = ImageWithPrompt(SeedInfo("", effect.item, effect.item), "", "", false, null)
            _state.update { it.copy(mainMedia = MainMedia(image, false, null), displaySingleMedia = true) }
        }
        _effects.emit(effect)
    }

    init {
        // The age check, the image requests' errors and the liked images (listed again each time the screen starts)
        // reach the state through EventCollector.
        j2_2.s(feedStore.ageVerificationStatus, scope, EventCollector(this, 0))
        j2_2.s(imageFeedController.errors, scope, EventCollector(this, 5))
        j2_2.s(usageRepository.likedImages, scope, EventCollector(this, 8))
        // Each start launches a refresh in the usage repository's own scope, not this component's.
        lifecycle.doOnStart { usageRepository.scope.launch { usageRepository.refreshImageFeed() } }
        j2_2.s(lightboxEvents, scope, EventCollector(this, 2))
        // A refused prompt shows its error dialog, a failed like its snackbar.
        j2_2.s(_effects, scope) { effect ->
            when (effect) {
                is ImageFeedEffect.ShowImageRequestError -> _state.update { it.copy(imageRequestError = effect.error) }
                is ImageFeedEffect.LikeFailed -> _state.update { it.copy(snackbar = effect.message) }
            }
        }
    }

    companion object
}
