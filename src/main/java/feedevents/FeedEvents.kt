package feedevents

import app.chat3.ImageWithPrompt
import app.effects.ImageFeedEventHandler
import app.imagefeed.ImageFeedEvent
import imagefeed.FeedbackAction
import imagefeed.OnImageAction
import imagefeed.VideoGenerationState

/** An action taken on [image] at [source], with the video made from it if any. */
data class ActionClicked(
    val action: OnImageAction,
    val image: ImageWithPrompt?,
    val source: ImageFeedEventHandler,
    val video: VideoGenerationState?,
) : ImageFeedEvent

/** Feedback given on [image] from its feedback sheet. */
data class FeedbackActionClicked(val image: ImageWithPrompt?, val action: FeedbackAction, val video: VideoGenerationState?) : ImageFeedEvent
