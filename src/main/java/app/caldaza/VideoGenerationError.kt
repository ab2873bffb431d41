/*
 * Error value pairing a VideoGenerationErrorType with an optional message.
 */
package app.caldaza

import video.VideoGenerationErrorType

data class VideoGenerationError(
    val type: VideoGenerationErrorType,
    val message: String?
)
