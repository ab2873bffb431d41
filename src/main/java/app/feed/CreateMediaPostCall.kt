/*
 * Sends one request to create an image post from the prompt and returns the call's result.
 */
package app.feed

import grok_api.CreateMediaPostRequest
import grok_api.MediaClient
import grok_api.MediaPostType

internal suspend fun createMediaPost(
    mediaClient: MediaClient,
    prompt: String,
) = mediaClient.CreateMediaPost().execute(
    CreateMediaPostRequest(
        MediaPostType.MEDIA_POST_TYPE_IMAGE,
        prompt,
        null
    )
)
