/*
 * Likes and unlikes media through the media gRPC client and reports each outcome as a
 * NetworkResult. likeMedia likes a known post directly, or creates a post for the asset and then
 * likes it, returning at the first failure. unlikeMedia sends one request. Every request goes
 * through executeMediaRequest, and each failure's exception is logged with its post or asset id.
 */
package app.feed

import grok.analytics.Analytics
import common.AnnotatedStringList
import grok_api.CreateMediaPostResponse
import grok_api.MediaClient
import grpc.GrpcClients
import javax.inject.Inject
import logging.LogLevel
import logging.LogRegistry
import media.MediaPostId
import network.NetworkResult
import app.imagegen.AuthState

class MediaLikeDataSource
@Inject
constructor(
    val grpcService: GrpcClients,
    val analytics: Analytics,
    val authInitialisationUseCase: AuthState,
) {

    /** Likes an existing post, or creates a post for the media first when there is none. */
    suspend fun likeMedia(assetId: String, likedPostId: String?): NetworkResult<MediaPostId> {
        // With a post id, no post is created: for likedPostId "p3" only p3 is liked, and
        // Success(MediaPostId("p3")) comes back.
        if (likedPostId != null) {
            val likeResult =
                executeMediaRequest("like_media_post") { likeMediaPost(this, likedPostId) }
            logFailure(likeResult, "Failed to like existing post ", likedPostId)
            return when (likeResult) {
                is NetworkResult.Success ->
                    NetworkResult.Success(MediaPostId(likedPostId))
                is NetworkResult.Failure -> likeResult
            }
        }

        // Without a post id, as in likeMedia("a1", null), a post is created for asset a1 and its
        // new id is liked next.
        val createResp =
            executeMediaRequest("create_media_post") { createMediaPost(this, assetId) }
        logFailure(createResp, "Failed to create media post for media ", assetId)
        if (createResp is NetworkResult.Failure) return createResp

        // The cast expects a successful create_media_post call to yield a CreateMediaPostResponse;
        // any other value throws ClassCastException here.
        val maybePost =
            ((createResp as NetworkResult.Success).value as CreateMediaPostResponse).post

        // A response without a post ends the call with a Failure before any like request.
        val mediaPostId =
            if (maybePost == null) {
                return NetworkResult.Failure(
                    "Failed to create media post",
                    IllegalStateException("Created media post is null"),
                )
            } else {
                maybePost.id
            }

        val likeResult =
            executeMediaRequest("like_media_post") { likeMediaPost(this, mediaPostId) }
        logFailure(likeResult, "Failed to like created post ", mediaPostId)
        return when (likeResult) {
            is NetworkResult.Success -> NetworkResult.Success(MediaPostId(mediaPostId))
            is NetworkResult.Failure -> likeResult
        }
    }

    // Unlike takes only a post id and never creates a post; a success is logged here as well as a
    // failure.
    suspend fun unlikeMedia(postId: String): NetworkResult<Unit> {
        val unlikeResult =
            executeMediaRequest("unlike_media_post") { unlikeMediaPost(this, postId) }
        logFailure(unlikeResult, "Failed to unlike media post ", postId)
        return when (unlikeResult) {
            is NetworkResult.Success -> {
                logAll("Successfully unliked media post $postId")
                NetworkResult.Success(Unit)
            }
            is NetworkResult.Failure -> unlikeResult
        }
    }

    // Delegates to AnnotatedStringList.execute with grpcService's media client, the auth state and
    // analytics; perfKey is "like_media_post", "create_media_post" or "unlike_media_post" in this
    // class.
    suspend fun executeMediaRequest(
        perfKey: String,
        requester: suspend MediaClient.() -> Any,
    ): NetworkResult<Any> =
        AnnotatedStringList.execute(
            grpcService.mediaClient.value,
            authInitialisationUseCase,
            analytics,
            perfKey,
            requester,
        )

    // Returns quietly for results without an exception; message and id are joined with no
    // separator, so callers end each message with a space.
    private fun logFailure(
        networkResult: NetworkResult<*>,
        logMessage: String,
        mediaPostId: String,
    ) {
        val logException = networkResult.exceptionOrNull() ?: return

        logAll(logMessage + mediaPostId, logException)
    }

    // Only registered loggers whose level is Debug or lower receive the message, under TAG.
    private fun logAll(logMessage: String, exception: Throwable? = null) {
        LogRegistry.loggers.values
            .filter { it.level <= LogLevel.Debug }
            .forEach { it.d(TAG, logMessage, exception) }
    }

    companion object {
        private const val TAG = "GrokMediaLikeNetworkDataSource"
    }
}
