package imagine

import app.caldaza.VideoGenerationError
import app.feed.VideoGenerationEvent

typealias ImageFeedConfig = app.imagefeed.model.ImageFeedConfig
typealias DismissAction = feed.ImageAction.Dismiss

/** A video generation failed, for [errorState] (the work observer's update). */
data class VideoGenerationFailure(val errorState: VideoGenerationError) : VideoGenerationEvent {
    val error: VideoGenerationError get() = errorState

    val reason: VideoGenerationError get() = errorState
}
