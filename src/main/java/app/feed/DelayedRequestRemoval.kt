/*
 * Waits ten seconds, then removes the request's post from the generated posts and reports that
 * removal for the feed group.
 */
package app.feed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import model.CacheKey
import model.FeedGroupIdFormatter
import state.DrawingState

internal suspend fun removeAfterDelay(
    generatedPosts: DrawingState<CacheKey, Item<CacheKey, FeedItem.Post>>,
    requestId: String,
    feedGroupId: String,
) {
    delay(10.seconds)
    // The removal is reported only when there was an entry to remove.
    if (generatedPosts.entries.remove(CacheKey(requestId)) != null) {
        generatedPosts.onRemoved(FeedGroupIdFormatter(feedGroupId), CacheKey(requestId))
    }
}
