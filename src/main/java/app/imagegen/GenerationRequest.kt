package app.imagegen

import app.imagefeed.model.VideoGenerationState
import app.imagefeed.seed.ImageWithPrompt
import kotlinx.serialization.Serializable

typealias AgeVerificationPending = app.imagefeed.age.AgeVerificationPending
typealias AgeVerificationSkipped = app.imagefeed.age.AgeVerificationSkipped
typealias MainMediaDisplayMode = app.imagefeed.model.MainMediaDisplayMode
typealias VideoGenerationState = app.imagefeed.model.VideoGenerationState

/** What the image feed screen asks to have made. */
@Serializable
sealed interface GenerationRequest

/** Edit the image with [prompt]. */
@Serializable
data class EditRequest(val prompt: String) : GenerationRequest

/** Make a video of the image ([video]: the one being made, if any); [isDownloaded] when a local copy exists. */
@Serializable
data class AnimateRequest(val video: VideoGenerationState?, val isDownloaded: Boolean) : GenerationRequest

/** Show a locked image, once the user's age allows it. */
@Serializable
data class UnlockRequest(val image: ImageWithPrompt) : GenerationRequest
