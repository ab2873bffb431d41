/*
 * Event pairing an action with its image and prompt, plus a video generation state that may be
 * null.
 */
package app.imagefeed

import app.imagefeed.model.OnImageAction
import app.imagefeed.model.VideoGenerationState
import app.imagefeed.seed.ImageWithPrompt

data class OnImageActionClicked(
  val imageWithPrompt: ImageWithPrompt,
  val action: OnImageAction,
  val videoGenerationState: VideoGenerationState?,
) : ImageFeedEvent
