package app.feed

// Until issue 11 brings app/feed/VideoGenerationRepository.kt into the build (with WorkStatusObserver and the
// work manager), this stands for it with the members that the image feed calls; delete it then, and give the
// real class loadingState and videoGenerationErrorFlow.

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the video generation repository tells its observers. */
interface VideoGenerationEvent

/** Video generation work and its state: no work is enqueued until issue 11's repository is in. */
class VideoGenerationRepository(scope: CoroutineScope) {
    /** Whether a video generation is being enqueued. */
    val loadingState: StateFlow<Boolean> = MutableStateFlow(false)

    /** The failed video generations, by id. */
    val videoGenerationErrorFlow: StateFlow<Map<String, app.caldaza.VideoGenerationError>> = MutableStateFlow(emptyMap())

    val eventFlow = MutableSharedFlow<VideoGenerationEvent>()
}
