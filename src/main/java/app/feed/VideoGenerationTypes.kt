package app.feed

import app.caldaza.VideoGenerationError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the video generation repository tells its observers. */
interface VideoGenerationEvent

/** A video generation's state, as the work observer records it: the error its failed work ended with. */
typealias VideoGenerationState = VideoGenerationError

/** The error state that a failed work's parsed error stands for. */
val VideoGenerationError.errorState: VideoGenerationError get() = this

private val enqueueing = MutableStateFlow(false)

/** Whether a video generation is being enqueued; enqueueing is synchronous, so the image feed never waits for it. */
val VideoGenerationRepository.loadingState: StateFlow<Boolean> get() = enqueueing
