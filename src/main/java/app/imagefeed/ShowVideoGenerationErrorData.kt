/*
 * Holds a VideoGenerationError, implements no interface, and prints like
 * ShowVideoGenerationErrorEffect.
 */
package app.imagefeed

import app.imagefeed.model.VideoGenerationError

data class ShowVideoGenerationErrorData(
  val error: VideoGenerationError,
) {
  override fun toString(): String = "ShowVideoGenerationError(error=$error)"
}
