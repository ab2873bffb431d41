/*
 * Turns image actions into effects. handleAction routes each action to a download, a share, a
 * feedback sheet state or a video request, and generate sends edits over the realtime socket or
 * starts video work. Screens read three flows: downloadState for updates such as a pending
 * permission or sheet state, generationStates for in-progress videos keyed by id, and errors for
 * failed edits. A video request records its state first, then enqueues work, then follows that
 * work by tag in the handler's scope until it finishes.
 */
package actions

import ai.x.grok.image.work.VideoGenerationWorker
import app.feed.ImageDownloadManager
import app.feed.VideoGenerationRepository
import app.imagefeed.model.CaldaZaInputMode
import app.imagefeed.model.FeedbackSheetState
import app.imagefeed.model.InProgressVideoGenerations
import app.imagefeed.model.MainMediaDisplayMode
import app.imagefeed.model.OnImageAction
import app.imagefeed.model.VideoGenerationState
import app.imagefeed.seed.ImageWithPrompt
import app.imagegen.AnimateRequest
import app.imagegen.EditRequest
import app.imagegen.GenerationRequest
import app.request.SourceType
import app.requestbuilder.createImageRequest
import app.share.ShareHelper
import app.websocket.ImageWebSocketRegistry
import feed.ImageAction
import image.SourceImage
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import t7.K
import work.WorkManagerWrapperImpl

/** What an image action asks its screen to show. */
interface FeedUpdate

/** A download that needs the storage permission first. */
data class DownloadRequest(
    val action: OnImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val videoGenerationState: VideoGenerationState?,
    val source: Enum<*>,
) : FeedUpdate

data class ErrorUpdate(val message: String) : FeedUpdate

/** The feedback sheet to show, or none. */
data class ContentUpdate(val feedbackState: FeedbackSheetState?) : FeedUpdate

data object LoadingUpdate : FeedUpdate

data object EmptyUpdate : FeedUpdate

data object NoUpdate : FeedUpdate

/**
 * Carries out what the user asks of an image: downloads (once the storage permission is there), shares, the
 * feedback sheet, image edits sent on the realtime channel, and videos asked for: enqueued on the video generation
 * repository, their work followed by its tag into [generationStates] (progress, then the video's URL).
 */
class ImageActionHandler(
    private val scope: CoroutineScope,
    private val downloadManager: ImageDownloadManager,
    private val shareHelper: ShareHelper,
    private val realtime: ImageWebSocketRegistry,
    private val videos: VideoGenerationRepository,
) {
    /**
     * With no collector an update is lost; a slow collector gets up to 16 pending updates, and
     * tryEmit drops any beyond that.
     */
    private val updates = MutableSharedFlow<FeedUpdate>(extraBufferCapacity = 16)
    /**
     * Each video generation in progress, keyed by its id.
     */
    private val generations = MutableStateFlow(InProgressVideoGenerations())
    private val failures = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * Read-only views of the three private flows.
     */
    val downloadState: SharedFlow<FeedUpdate> = updates
    val generationStates: StateFlow<InProgressVideoGenerations> = generations
    val errors: SharedFlow<String> = failures

    /**
     * Set by prepare; VIDEO until then.
     */
    var mode = MainMediaDisplayMode.VIDEO
        private set

    fun prepare(mode: MainMediaDisplayMode) {
        this.mode = mode
    }

    /**
     * Only EditRequest and AnimateRequest have an effect; any other request is ignored, and
     * videoInputMode and retry are not read.
     */
    fun generate(request: GenerationRequest, image: ImageWithPrompt?, videoInputMode: CaldaZaInputMode?, source: Enum<*>, retry: Boolean) {
        when (request) {
            is EditRequest -> {
                // Each edit gets a random UUID as its request id.
                val edit = createImageRequest(SourceType.TEXT, request.prompt, false, UUID.randomUUID().toString(), null)
                // The request is copied with isImageEdit set and the image's URL under image_url;
                // without an image the flags are null.
                val sent = realtime.generate(
                    edit.copy(properties = edit.properties?.copy(isImageEdit = true, flags = image?.let { mapOf("image_url" to it.url) })),
                )
                // A failed send goes out on errors, with a fixed message when the exception
                // carries none.
                sent.exceptionOrNull()?.let { failures.tryEmit(it.message ?: "Could not edit the image") }
            }
            is AnimateRequest -> {
                // Without an image nothing is tracked or enqueued.
                val id = image?.id ?: return
                // A request without a state starts a new one for the image's id and prompt at
                // progress 0.
                val video = request.video ?: VideoGenerationState(id, image.prompt, 0f)
                // The state is recorded before enqueueing, so the screen can show the video at
                // once.
                updateVideoGeneration(video)
                // The video generation is known by its source image's URL.
                videos.enqueueVideoGeneration(image.url, video.prompt, SourceImage(image.url), VIDEO_ASPECT_RATIO, VIDEO_QUALITY)
                // The tag is built from the image's URL, the same key handed to
                // enqueueVideoGeneration.
                followVideo(video, image.url)
            }
            else -> Unit
        }
    }

    /** Follows the video's work: its progress, then its URL; a failed or cancelled video leaves the list. */
    private fun followVideo(video: VideoGenerationState, videoGenerationId: String) = scope.launch {
        val workManager = (videos.workManagerWrapper as WorkManagerWrapperImpl).workManager
        // For each list, transformWhile emits its last work info and stops after the first
        // finished one; an empty list emits nothing and keeps following.
        workManager.getWorkInfosByTagFlow(VideoGenerationWorker.workTag(videoGenerationId))
            .transformWhile { infos -> infos.lastOrNull()?.let { emit(it) }; infos.lastOrNull()?.state?.isFinished != true }
            .collect { info ->
                when (info.state) {
                    // Success sets progress to 1 and takes the URL from the work output, null if
                    // that key is absent.
                    K.SUCCEEDED -> updateVideoGeneration(
                        video.copy(progress = 1f, videoUrl = info.outputData.getString(VideoGenerationWorker.KEY_VIDEO_URL)),
                    )
                    // Failed or cancelled work removes the entry by id.
                    K.FAILED, K.CANCELLED -> generations.update { it.copy(generations = it.generations - video.id) }
                    else -> updateVideoGeneration(video.copy(progress = info.progress.getFloat(VideoGenerationWorker.KEY_PROGRESS, 0f)))
                }
            }
    }

    fun updateVideoGeneration(videoGeneration: VideoGenerationState?) {
        // A null state is ignored.
        if (videoGeneration == null) return
        // Adding by id replaces any earlier state of the same video, so repeated progress updates
        // keep a single entry.
        generations.update { it.copy(generations = it.generations + (videoGeneration.id to videoGeneration)) }
    }

    /** [permissionGranted]: the storage permission was asked for already. */
    fun handleAction(
        action: OnImageAction,
        imageWithPrompt: ImageWithPrompt,
        videoGenerationState: VideoGenerationState?,
        source: Enum<*>,
        permissionGranted: Boolean,
    ) {
        when (action) {
            ImageAction.Download ->
                if (!permissionGranted) {
                    // Without the permission, the whole action goes back on downloadState so that
                    // it can be asked for first.
                    updates.tryEmit(DownloadRequest(action, imageWithPrompt, videoGenerationState, source))
                } else {
                    scope.launch {
                        // The file is named from the image id, so an id abc gives abc.png, saved
                        // with the PNG MIME type.
                        downloadManager.download(imageWithPrompt.url, imageWithPrompt.prompt, "${imageWithPrompt.id}.png", "image/png", true)
                    }
                }
            ImageAction.Share -> shareHelper.share(imageWithPrompt)
            // Menu opens the feedback sheet for this image; Dismiss clears it with a null state.
            ImageAction.Menu -> updates.tryEmit(ContentUpdate(FeedbackSheetState(imageWithPrompt.id)))
            ImageAction.Dismiss -> updates.tryEmit(ContentUpdate(null))
            is ImageAction.Video ->
                if (!action.isBusy) generate(AnimateRequest(videoGenerationState, false), imageWithPrompt, null, source, false)
        }
    }
}

/** Makes a screen's image action handler, in the screen's scope. */
class ImageActionHandlerFactory(
    private val downloadManager: () -> ImageDownloadManager,
    private val shareHelper: () -> ShareHelper,
    private val realtime: () -> ImageWebSocketRegistry,
    private val videos: () -> VideoGenerationRepository,
) {
    /**
     * Each call asks every provider again, so a handler gets whatever instances the providers
     * return at that moment.
     */
    fun create(scope: CoroutineScope) = ImageActionHandler(scope, downloadManager(), shareHelper(), realtime(), videos())
}

/**
 * Every video this handler enqueues uses this ratio and the quality below.
 */
private const val VIDEO_ASPECT_RATIO = "1:1"

private const val VIDEO_QUALITY = "normal"
