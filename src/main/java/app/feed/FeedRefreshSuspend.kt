package app.feed

import app.realtime.FeedEntryType
import com.google.android.gms.internal.measurement.j2_2
import java.util.UUID

/**
 * Refreshes the feed: with a stored parent request the images are fetched for scrolling,
 * otherwise the paging source is refreshed and its feed groups are collected into the repository.
 */
internal suspend fun ImageFeedRepository.refreshFeed() {
    // A blank parent request id is treated as absent, so the paging path is taken.
    val localImageFeedMode = feedGroupState?.parentRequestId?.takeIf { it.isNotBlank() }

    if (localImageFeedMode == null) {
        feedPaging.source.refresh()
        j2_2.s(feedPaging.groups, scope, ImageGenerationUpdateCollector(this, 2))
    } else {
        // A fresh random UUID is passed on every call.
        fetchImages(
            entryType = FeedEntryType.SCROLL,
            parentRequestId = localImageFeedMode,
            appLaunchReminder = UUID.randomUUID().toString(),
        )
    }
}
