// Stand-in for the media API's generated gRPC messages and client (grok_api): list, create, like and unlike media
// posts, and animate an image (the streamed add-response messages of a video generation). Each call is a Wire GrpcCall
// answered by the in-memory MediaServer.
package grok_api

import com.squareup.wire.GrpcCall

enum class MediaPostType { MEDIA_POST_TYPE_UNSPECIFIED, MEDIA_POST_TYPE_IMAGE, MEDIA_POST_TYPE_VIDEO }

enum class MediaPostSource { MEDIA_POST_SOURCE_UNSPECIFIED, MEDIA_POST_SOURCE_PUBLIC, MEDIA_POST_SOURCE_LIKED, MEDIA_POST_SOURCE_OWNED }

data class MediaPost(
    val id: String,
    val prompt: String,
    val mediaUrl: String?,
    val mediaType: MediaPostType,
    val userId: String,
    val likeCount: Int,
    val liked: Boolean,
)

data class ListMediaPostsFilter(val source: MediaPostSource, val mediaType: MediaPostType)

data class ListMediaPostsRequest(val limit: Int, val cursor: String, val filter: ListMediaPostsFilter)

/** [nextCursor] is empty on the last page. */
data class ListMediaPostsResponse(val posts: List<MediaPost>, val nextCursor: String)

data class CreateMediaPostRequest(val mediaType: MediaPostType, val prompt: String, val mediaUrl: String?)

data class CreateMediaPostResponse(val post: MediaPost?)

data class LikeMediaPostRequest(val id: String)

data class UnlikeMediaPostRequest(val id: String)

class MediaPostResponse(val post: MediaPost)

data class VideoGenerationRequest(val imageUrl: String, val prompt: String?, val mode: String)

data class ModelResponse(val responseId: String)

/** Progress is in percent; [video_url] and [audio_urls] are relative to the API's base. */
data class StreamingVideoGenerationResponse(
    val video_id: String?,
    val progress: Int?,
    val moderated: Boolean?,
    val video_url: String?,
    val audio_urls: List<String>,
    val model_name: String?,
    val mode: String?,
)

data class AddResponseResponse(
    val model_response: ModelResponse? = null,
    val streaming_video_generation_response: StreamingVideoGenerationResponse? = null,
)

/** The media service's client for the signed-in user ([userId]; an anonymous one when null). */
class MediaClient(private val server: MediaServer, private val userId: () -> String?) {
    private val user get() = userId() ?: MediaServer.ANONYMOUS

    fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse> = GrpcCall { server.list(user, it) }

    fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse> = GrpcCall { server.create(user, it) }

    fun Like(): GrpcCall<LikeMediaPostRequest, MediaPostResponse> = GrpcCall { server.like(user, it.id, true) }

    fun Unlike(): GrpcCall<UnlikeMediaPostRequest, MediaPostResponse> = GrpcCall { server.like(user, it.id, false) }

    fun GenerateVideo(): GrpcCall<VideoGenerationRequest, List<AddResponseResponse>> = GrpcCall { server.generateVideo(user, it) }
}
