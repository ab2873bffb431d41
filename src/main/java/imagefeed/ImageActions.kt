package imagefeed

import app.chat3.FeedbackClicked
import app.chat3.ImageWithPrompt
import app.effects.ImageFeedEventHandler

/** An action taken on an image (share, download, animate, feedback, ...). */
interface OnImageAction

/** A video made from an image, as far as it has got: the image feed's own state. */
typealias VideoGenerationState = app.imagefeed.model.VideoGenerationState

/** The image shown large, and the state of the video made from it, read when an action is taken. */
class MainMedia(val image: ImageWithPrompt?, val videoState: VideoState?) {
    fun interface VideoState {
        fun value(): Any?
    }
}

/** The feedback sheet open on an image. */
data class FeedbackSheetState(val image: ImageWithPrompt?, val source: ImageFeedEventHandler, val videoGeneration: VideoGenerationState?)

/** Feedback given on an image from its feedback sheet. */
data class FeedbackAction(val feedback: FeedbackClicked, val sheet: FeedbackSheetState) : OnImageAction

/** The answer to a permission request. */
enum class PermissionState { GRANTED, DENIED }

/** A permission answer, and whether the request that asked for it is done. */
data class PermissionUpdate(val permission: PermissionState, val done: Boolean)
