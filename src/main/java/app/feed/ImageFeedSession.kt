package app.feed

import app.imagefeed.ImageFeedEffect
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import media.MediaDataSource
import network.NetworkResult

/** What the image feed's session is asked to do. */
sealed interface SessionEvent {
    /** Like the image [assetId]; [postId] when it is a post's image. */
    data class LikeClicked(val assetId: String, val postId: String? = null) : SessionEvent

    data class UnlikeClicked(val assetId: String) : SessionEvent
}

/** The images the user liked, and whether a like is on its way. */
data class SessionState(val liked: Set<String> = emptySet(), val isLoading: Boolean = false)

/** The image feed screen's session, kept across configuration changes: the user's likes of its images. */
class ImageFeedSession(
    val scope: CoroutineScope,
    val feedDataSource: VideoGenerationRepository,
    val mediaDataSource: MediaDataSource,
) : InstanceKeeper.Instance {
    private val effectFlow = MutableSharedFlow<ImageFeedEffect>(extraBufferCapacity = 16)

    val updates: Flow<SessionState> = combine(mediaDataSource.liked, mediaDataSource.activeLoadingState, ::SessionState)

    val effects: SharedFlow<ImageFeedEffect> = effectFlow

    suspend fun handle(event: SessionEvent) {
        val result = when (event) {
            is SessionEvent.LikeClicked -> mediaDataSource.like(event.assetId, event.postId)
            is SessionEvent.UnlikeClicked -> mediaDataSource.unlike(event.assetId)
        }
        if (result is NetworkResult.Failure) effectFlow.emit(ImageFeedEffect.LikeFailed(result.message))
    }
}
