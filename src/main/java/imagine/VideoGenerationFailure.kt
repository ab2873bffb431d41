package imagine

import app.caldaza.VideoGenerationError
import app.feed.VideoGenerationEvent

typealias ImageFeedConfig = app.imagefeed.model.ImageFeedConfig
typealias DismissAction = feed.ImageAction.Dismiss

/** A video generation failed, for [error]. */
data class VideoGenerationFailure(val error: VideoGenerationError) : VideoGenerationEvent {
    val reason: VideoGenerationError get() = error
}
