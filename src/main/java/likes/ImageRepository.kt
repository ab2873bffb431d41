package likes

import app.feed.listMediaPosts
import app.model.LikedImage
import grok_api.MediaClient
import grok_api.MediaPost
import grok_api.MediaPostSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The media posts the user liked, as the media API lists them; [usage] is how many there are. */
class ImageRepository(private val mediaClient: () -> MediaClient, val scope: CoroutineScope) {
    private val posts = MutableStateFlow<List<MediaPost>>(emptyList())

    val likedPosts: StateFlow<List<MediaPost>> = posts

    val likedImages: Flow<List<LikedImage>> = posts.map { list -> list.mapNotNull { it.mediaUrl?.let(::LikedImage) } }

    val usage: Flow<Int> = posts.map { it.size }

    /** Lists the liked posts again; when the call fails, the last list stays. */
    suspend fun refreshImageFeed() {
        runCatching { listMediaPosts(mediaClient(), LIMIT, "", MediaPostSource.MEDIA_POST_SOURCE_LIKED) }
            .onSuccess { posts.value = it.posts }
    }

    companion object {
        const val LIMIT = 100
    }
}
