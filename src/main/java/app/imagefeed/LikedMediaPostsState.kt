/*
 * Holds the liked media posts result with the feed config and an optional feedback sheet; toString
 * prints all three under the label State.
 */
package app.imagefeed

import app.imagefeed.liked.LikedMediaPostsResult
import app.imagefeed.model.FeedbackSheetState
import app.imagefeed.model.ImageFeedConfig

data class LikedMediaPostsState(
  val likedMediaPostsResult: LikedMediaPostsResult,
  val config: ImageFeedConfig,
  val feedbackSheetState: FeedbackSheetState?,
) {
  override fun toString(): String =
    "State(likedMediaPostsResult=$likedMediaPostsResult, config=$config, " +
      "feedbackSheetState=$feedbackSheetState)"
}
