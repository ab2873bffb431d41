package media

import app.feed.MediaLikeDataSourceFactory
import app.imagegen.AuthState
import grok.analytics.Analytics
import grpc.GrpcClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import network.NetworkResult

/** The id of a media post. */
@JvmInline
value class MediaPostId(val id: String)

/**
 * The user's likes of media: the images liked ([liked]), the post of each image that has one, and whether a like
 * or unlike is on its way ([activeLoadingState]). The calls go through [MediaLikeDataSource].
 */
class MediaDataSource(
    val scope: CoroutineScope,
    grpcClients: GrpcClients,
    analytics: Analytics,
    authState: AuthState,
) {
    private val network = MediaLikeDataSourceFactory.newInstance(grpcClients, analytics, authState)
    private val postIds = MutableStateFlow<Map<String, String>>(emptyMap())
    private val likedImages = MutableStateFlow<Set<String>>(emptySet())
    private val loading = MutableStateFlow(0)
    private val isLoading = MutableStateFlow(false)

    val activeLoadingState: StateFlow<Boolean> = isLoading

    val liked: StateFlow<Set<String>> = likedImages

    private suspend fun <T> counted(block: suspend () -> T): T {
        loading.update { it + 1 }
        isLoading.value = true
        try {
            return block()
        } finally {
            loading.update { it - 1 }
            isLoading.value = loading.value > 0
        }
    }

    /** Likes the image [assetId] (a post's image when [postId] is given): a post is created first when it has none. */
    suspend fun like(assetId: String, postId: String? = null): NetworkResult<MediaPostId> = counted {
        network.likeMedia(assetId, postId ?: postIds.value[assetId]).also { result ->
            if (result is NetworkResult.Success) {
                postIds.update { it + (assetId to result.value.id) }
                likedImages.update { it + assetId }
            }
        }
    }

    suspend fun unlike(assetId: String): NetworkResult<Unit> = counted {
        val postId = postIds.value[assetId] ?: assetId
        network.unlikeMedia(postId).also { result ->
            if (result is NetworkResult.Success) likedImages.update { it - assetId }
        }
    }
}
