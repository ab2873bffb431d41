/*
 * Sends a like for the post with the given id and discards the response.
 */
package app.feed

import grok_api.LikeMediaPostRequest
import grok_api.MediaClient

internal suspend fun likeMediaPost(
    mediaClient: MediaClient,
    postId: String,
) {
    mediaClient.Like().execute(
        LikeMediaPostRequest(
            id = postId
        )
    )
}
