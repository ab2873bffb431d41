/*
 * Routes values from many flows into the image feed's view model, with each collector bound to one
 * caseIndex that fixes the type every emitted value is cast to. Most cases fold the value into the
 * shared state by copying the current state and retrying compareAndSet until it succeeds. Other
 * cases emit a one-off ImageFeedEffect on the view model's event channel. Case 1 also starts and
 * stops the local gallery's two collections through the gallery's isStarted flag and its stored
 * collection job.
 */
package app.effects

import app.ageverification.AgeVerificationStatus
import app.animation.LambdaDispatcher
import app.checks.PermissionChecks
import app.flow.FlowOperator
import app.gallery.LocalGalleryCollector
import app.imagefeed.ImageFeedEffect
import app.lightbox.AgeVerificationEvent
import app.lightbox.ClearErrorEvent
import app.lightbox.DismissEvent
import app.lightbox.FeedbackSheetEvent
import app.lightbox.ImageRequestResultEvent
import app.lightbox.ImageWithPromptEvent
import app.lightbox.LightboxEvent
import app.model.AgeVerificationState
import app.model.GalleryEffect
import app.model.ImageEditState
import app.model.ImageFeedState
import app.model.ImageRequestError
import app.model.ImageRequestErrorType
import app.model.InProgressVideoGenerations
import app.model.LikedImage
import app.model.LocalGalleryState
import app.model.MainMedia
import app.model.MainMediaDisplayMode
import app.model.VideoGenerationError
import app.source.SourceEvent
import app.util.ValuePair
import app.video.SuccessResult
import com.google.android.gms.internal.measurement.j2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The caseIndex chooses one branch of emit for the collector's whole life: indices 0 to 12 have
 * their own branch, and any other index is treated as a video generation error.
 */
class EventCollector(
    val viewModel: ImageFeedComponent,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for this caseIndex fails its cast with a ClassCastException rather
     * than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val status = value as AgeVerificationStatus
                val flow = viewModel.getState()
                // If another writer changes the state between the read and compareAndSet, the CAS
                // fails and the copy is rebuilt from the fresh value, so that writer's change is
                // kept; every later loop works the same way.
                while (true) {
                    val current = flow.value
                    val ageState = current.ageVerificationState
                    val newState = current.copy(ageVerificationState = ageState.copy(status = status))
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            1 -> {
                val enabled = value as Boolean
                if (enabled) {
                    val gallery = viewModel.viewModelHolder
                    // Start collecting only on the first enable
                    if (!gallery.isStarted.getAndSet(true)) {
                        val stateFlow = FlowOperator(gallery.state, 2)
                        val stateCollector = LocalGalleryCollector(gallery, 0)
                        // This job is a child of the gallery scope's job, so cancelling it stops
                        // both collections below without cancelling the gallery scope, while
                        // cancelling that scope still ends them.
                        val job = Job(gallery.scope.coroutineContext[Job])
                        gallery.collection = job
                        // Both collections run in this scope, so the single stored collection job
                        // covers them.
                        val scope = CoroutineScope(gallery.scope.coroutineContext + job)
                        j2_2.s(stateFlow, scope, stateCollector)
                        val source = gallery.source
                        val sourceCollector = LocalGalleryCollector(gallery, 1)
                        j2_2.s(source.changes, scope, sourceCollector)
                    }
                } else {
                    val gallery = viewModel.viewModelHolder
                    // Disabling when never started, or twice in a row, finds the flag already
                    // false and skips the teardown.
                    if (gallery.isStarted.getAndSet(false)) {
                        // The job is cancelled and cleared before the source stops and images are
                        // emptied, so a later enable finds no job and an empty list and starts
                        // afresh.
                        gallery.collection?.cancel()
                        gallery.collection = null
                        gallery.source.stop()
                        while (true) {
                            val flow = gallery.state
                            val current = flow.value
                            val newState = current.copy(images = emptyList())
                            if (flow.compareAndSet(current, newState)) break
                        }
                    }
                }
            }

            2 -> {
                val selectEvent = value as LightboxEvent
                if (selectEvent is ImageWithPromptEvent) {
                    // Launched rather than called, so emit returns at once instead of suspending
                    // until the permission request finishes.
                    viewModel.coroutineScope.launch { requestPermissions(viewModel, selectEvent) }
                } else if (selectEvent is DismissEvent) {
                    viewModel.eventChannel.emit(ImageFeedEffect.Dismiss)
                } else if (selectEvent is FeedbackSheetEvent) {
                    val flow = viewModel.getState()
                    while (true) {
                        val current = flow.value
                        val newState = current.copy(feedbackSheetState = selectEvent.sheetState)
                        if (flow.compareAndSet(current, newState)) break
                    }
                } else if (selectEvent is AgeVerificationEvent) {
                    // The dispatcher is applied to the age verification state read on each
                    // attempt, so a retry recomputes from the fresh value instead of reusing a
                    // stale result.
                    val dispatcher = LambdaDispatcher(20, selectEvent)
                    val flow = viewModel.getState()
                    while (true) {
                        val current = flow.value
                        val previous = current.ageVerificationState
                        val updated = dispatcher.invoke(previous) as AgeVerificationState
                        val newState = current.copy(ageVerificationState = updated)
                        if (flow.compareAndSet(current, newState)) break
                    }
                } else if (selectEvent is ImageRequestResultEvent) {
                    val flow = viewModel.getState()
                    while (true) {
                        val current = flow.value
                        // Both fields are written in one copy, so an observer never sees the image
                        // from one result paired with the error from another.
                        val newState = current.copy(
                            imageWithPrompt = selectEvent.imageWithPrompt,
                            imageRequestError = selectEvent.imageRequestError
                        )
                        if (flow.compareAndSet(current, newState)) break
                    }
                } else {
                    // ClearErrorEvent is the last accepted subtype; any other LightboxEvent throws
                    // NoWhenBranchMatchedException.
                    if (selectEvent !is ClearErrorEvent) throw NoWhenBranchMatchedException()
                    viewModel.clearError()
                }
            }

            3 -> {
                val editState = value as ImageEditState
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    val newState = current.copy(imageEditState = editState)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            4 -> {
                val feedState = value as ImageFeedState
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    val newState = current.copy(imageFeedState = feedState)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            5 -> {
                val error = value as ImageRequestError
                // Only a rate-limit error with permissions not granted shows the rate-limit dialog;
                // every other error is shown as an effect.
                if (error.errorType == ImageRequestErrorType.RATE_LIMIT_EXCEEDED &&
                    !PermissionChecks.permissionsGranted(viewModel.permissionState)
                ) {
                    val flow = viewModel.getState()
                    while (true) {
                        val current = flow.value
                        val newState = current.copy(showRateLimitDialog = true)
                        if (flow.compareAndSet(current, newState)) break
                    }
                } else {
                    // Only the error type reaches the effect; the rest of the ImageRequestError is
                    // not passed on.
                    val effect = ImageFeedEffect.ShowImageRequestError(error.errorType)
                    viewModel.eventChannel.emit(effect)
                }
            }

            6 -> {
                val show = value as Boolean
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    val newState = current.copy(shouldShowImageUploadTooltip = show)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            7 -> {
                val genState = value as InProgressVideoGenerations
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    val newState = current.copy(inProgressVideoGens = genState)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            8 -> {
                val list = value as List<LikedImage>
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    // At most the first three liked images are kept, in list order: five items
                    // give three URLs, two give two, and an empty list gives an empty list.
                    val urls = list.take(3).map { it.url }
                    val newState = current.copy(latestLikedImageUrls = urls)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            9 -> {
                val galleryEffect = value as GalleryEffect
                // A Select is routed through handleEvent, a Message is wrapped and emitted on the
                // channel, and any other GalleryEffect throws.
                if (galleryEffect is GalleryEffect.Select) {
                    viewModel.handleEvent(ImageFeedEffect.Select(galleryEffect.item))
                } else if (galleryEffect is GalleryEffect.Message) {
                    viewModel.eventChannel.emit(ImageFeedEffect.LocalGalleryEffectEvent(galleryEffect))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            10 -> {
                val galleryState = value as LocalGalleryState
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    val newState = current.copy(localGalleryState = galleryState)
                    if (flow.compareAndSet(current, newState)) break
                }
            }

            11 -> {
                val pair = value as ValuePair
                // The pair holds the new media first and the previous media second, and either may
                // be null.
                val newState = pair.first as MainMedia?
                val prevState = pair.second as MainMedia?
                val flow = viewModel.getState()
                while (true) {
                    val current = flow.value
                    // mainMedia is replaced unconditionally, null included, before the video check
                    // below.
                    val updated = current.copy(mainMedia = newState)
                    if (flow.compareAndSet(current, updated)) break
                }
                // Switch to the video once it has just become available
                if (prevState != null && prevState.videoStatus != null &&
                    newState != null && newState.videoStatus != null &&
                    prevState.videoStatus !is SuccessResult &&
                    newState.videoStatus is SuccessResult
                ) {
                    // For example, a previous status that is not a SuccessResult followed by a
                    // SuccessResult sets VIDEO. If the previous status was already a
                    // SuccessResult, or either media or status is null, the mode is left as is.
                    // This is a second CAS, so observers can see the new media before the mode
                    // changes.
                    while (true) {
                        val current = flow.value
                        val updated = current.copy(preferredMainMediaDisplayMode = MainMediaDisplayMode.VIDEO)
                        if (flow.compareAndSet(current, updated)) break
                    }
                }
            }

            12 -> {
                // The cast only checks the type, so any SourceEvent produces exactly one Ready
                // effect.
                value as SourceEvent
                viewModel.eventChannel.emit(ImageFeedEffect.Ready)
            }

            else -> {
                // Reached for every caseIndex outside 0 to 12, and only the error's reason is
                // forwarded.
                val effect = value as VideoGenerationError
                val event = ImageFeedEffect.ShowVideoGenerationErrorEffect(effect.reason)
                viewModel.eventChannel.emit(event)
            }
        }
    }
}
