package app.feed

import app.imagefeed.model.ImageFeedItem
import app.imagefeed.seed.ImageWithPrompt
import app.model.FeedGroup
import app.model.FeedGroupId
import app.model.MediaKey
import grok_api.MediaClient
import grok_api.MediaPost
import grok_api.MediaPostSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import seed.SeedInfo

/** The posts of the media feed ([postSource]), page by page: one group that grows as pages come in. */
class FeedPaging(
    private val mediaClient: () -> MediaClient,
    private val postSource: MediaPostSource = MediaPostSource.MEDIA_POST_SOURCE_PUBLIC,
    private val pageSize: Int = PAGE_SIZE,
) {
    private val group = MutableStateFlow<FeedGroup?>(null)
    private val lock = Mutex()
    @Volatile private var cursor = ""
    @Volatile private var posts = emptyList<MediaPost>()
    @Volatile private var hasMore = true
    @Volatile private var generation = 0

    val groups: Flow<FeedGroup> = group.filterNotNull()

    val source: FeedPaging get() = this

    /** Starts over from the first page. */
    suspend fun refresh() {
        lock.withLock { cursor = ""; posts = emptyList(); hasMore = true }
        loadMore()
    }

    /** Loads the next page, from the cursor the last page ended at; nothing once the last page came. */
    suspend fun loadMore() = lock.withLock {
        if (!hasMore) return@withLock
        val start = generation
        val page = listMediaPosts(mediaClient(), pageSize, cursor, postSource)
        if (generation != start) return@withLock
        posts = posts + page.posts
        cursor = page.nextCursor
        hasMore = cursor.isNotEmpty()
        group.value = FeedGroup(FeedGroupId(PUBLIC_FEED_GROUP), null, posts.map(::toItem))
    }

    /** Forgets the pages loaded so far. */
    fun clear() {
        generation++
        cursor = ""
        posts = emptyList()
        hasMore = true
        group.value = null
    }

    private fun toItem(post: MediaPost) = ImageFeedItem(
        MediaKey(post.id),
        ImageWithPrompt(SeedInfo(post.prompt, post.id, post.mediaUrl.orEmpty()), post.prompt, post.prompt, false, null),
        progress = 1f,
        isHistoryItem = true,
    )

    companion object {
        const val PAGE_SIZE = 20
        const val PUBLIC_FEED_GROUP = "PUBLIC_FEED_GROUP"
    }
}

/** A generated post, kept for a while after its images came. */
data class Item<K, V>(val key: K, val value: V)

sealed interface FeedItem {
    data class Post(val requestId: String, val feedGroupId: FeedGroupId, val imageUrls: List<String>) : FeedItem
}
