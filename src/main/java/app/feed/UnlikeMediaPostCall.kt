/*
 * Sends an unlike for the given post id and returns the call's result.
 */
package app.feed

import grok_api.MediaClient
import grok_api.UnlikeMediaPostRequest

internal suspend fun unlikeMediaPost(
    mediaClient: MediaClient,
    postId: String,
) = mediaClient.Unlike().execute(
    UnlikeMediaPostRequest(
        id = postId
    )
)
