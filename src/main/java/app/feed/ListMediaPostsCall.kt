/*
 * Fetches one page of image posts from the given source, holding at most limit items and starting
 * at cursor, and returns the call's result.
 */
package app.feed

import grok_api.ListMediaPostsFilter
import grok_api.ListMediaPostsRequest
import grok_api.MediaClient
import grok_api.MediaPostSource
import grok_api.MediaPostType

internal suspend fun listMediaPosts(
    mediaClient: MediaClient,
    limit: Int,
    cursor: String,
    source: MediaPostSource,
) = mediaClient.ListMediaPosts().execute(
    ListMediaPostsRequest(
        limit = limit,
        cursor = cursor,
        filter = ListMediaPostsFilter(
            source = source,
            mediaType = MediaPostType.MEDIA_POST_TYPE_IMAGE
        )
    )
)
