/*
 * ImageFeedEffect holding a VideoGenerationError; its toString drops the Effect suffix from the
 * name.
 */
package app.imagefeed

import app.imagefeed.model.VideoGenerationError

data class ShowVideoGenerationErrorEffect(
  val error: VideoGenerationError,
) : ImageFeedEffect {
  override fun toString(): String = "ShowVideoGenerationError(error=$error)"
}
