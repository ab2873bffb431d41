// Stand-in for the media service and its realtime image-generation channel: posts, likes, uploaded files and
// generation requests are held in memory and every answer is made from them. Its video API animates an image: the
// streamed responses of one request (progress, then the video, kept among its files, and the model's answer), or the
// moderation's refusal.
package grok_api

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.json.Json
import websocket.model.ErrorCode
import websocket.model.ErrorResponse
import websocket.model.ImageResponse
import websocket.model.JsonResponse
import websocket.model.RealtimeContent
import websocket.model.RealtimeResponse

class MediaServer {
    private class Post(val id: String, val prompt: String, val mediaUrl: String?, val type: MediaPostType, val owner: String) {
        val likedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    /** Newest first. */
    private val posts = mutableListOf<Post>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val requestsMade = ConcurrentHashMap<String, Int>()

    /** How many generation requests a user may make; past it the channel answers rate_limit_exceeded. */
    @Volatile
    var generationQuota = 1000

    /** Words that the moderation refuses in a prompt (image_query_rejected). */
    val refusedWords: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun <T> locked(block: () -> T): T = synchronized(posts) { block() }

    private fun Post.toProto(user: String) =
        MediaPost(id, prompt, mediaUrl, type, owner, likedBy.size, user in likedBy)

    private fun find(id: String) = posts.firstOrNull { it.id == id }
        ?: throw GrpcException(GrpcStatus.NOT_FOUND, "media post $id not found")

    /** Publishes a post as [owner], as the service's other users do. */
    fun addPost(prompt: String, mediaUrl: String?, owner: String = "someone", type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_IMAGE): MediaPost =
        locked { Post(UUID.randomUUID().toString(), prompt, mediaUrl, type, owner).also { posts.add(0, it) }.toProto(owner) }

    fun list(user: String, request: ListMediaPostsRequest): ListMediaPostsResponse = locked {
        val filter = request.filter
        val matching = posts.filter {
            (filter.mediaType == MediaPostType.MEDIA_POST_TYPE_UNSPECIFIED || it.type == filter.mediaType) &&
                when (filter.source) {
                    MediaPostSource.MEDIA_POST_SOURCE_LIKED -> user in it.likedBy
                    MediaPostSource.MEDIA_POST_SOURCE_OWNED -> it.owner == user
                    else -> true
                }
        }
        // The cursor is the id of the last post of the previous page.
        val start = if (request.cursor.isEmpty()) 0 else matching.indexOfFirst { it.id == request.cursor } + 1
        if (start == 0 && request.cursor.isNotEmpty()) throw GrpcException(GrpcStatus.INVALID_ARGUMENT, "unknown cursor")
        val page = matching.drop(start).take(request.limit.coerceAtLeast(1))
        val next = if (start + page.size < matching.size) page.last().id else ""
        ListMediaPostsResponse(page.map { it.toProto(user) }, next)
    }

    fun create(user: String, request: CreateMediaPostRequest): CreateMediaPostResponse = locked {
        val post = Post(UUID.randomUUID().toString(), request.prompt, request.mediaUrl, request.mediaType, user)
        posts.add(0, post)
        CreateMediaPostResponse(post.toProto(user))
    }

    fun like(user: String, id: String, liked: Boolean): MediaPostResponse = locked {
        val post = find(id)
        if (liked) post.likedBy += user else post.likedBy -= user
        MediaPostResponse(post.toProto(user))
    }

    /** Stores an uploaded file and gives the path that it is served under. */
    fun upload(user: String, fileName: String, content: ByteArray): String {
        if (content.isEmpty()) throw GrpcException(GrpcStatus.INVALID_ARGUMENT, "empty file $fileName")
        val uri = "users/$user/${UUID.randomUUID()}/content"
        files[uri] = content
        return uri
    }

    fun file(uri: String): ByteArray? = files[uri]

    /**
     * The responses of one video generation: progress 0, 50 and 100 (with the video, at a path under the API's
     * base), then the model's answer. A prompt with a refused word is moderated; a request without an image fails.
     */
    fun generateVideo(user: String, request: VideoGenerationRequest): List<AddResponseResponse> {
        if (request.imageUrl.isBlank()) throw GrpcException(GrpcStatus.INVALID_ARGUMENT, "no image to animate")
        val refused = refusedWords.any { request.prompt.orEmpty().contains(it, ignoreCase = true) }
        val id = UUID.randomUUID().toString()
        fun step(progress: Int, moderated: Boolean = false, url: String? = null) = AddResponseResponse(
            streaming_video_generation_response = StreamingVideoGenerationResponse(
                id, progress, moderated, url, if (url != null) listOf("videos/$id.m4a") else emptyList(), VIDEO_MODEL, request.mode,
            ),
        )
        if (refused) return listOf(step(0), step(0, moderated = true))
        files["videos/$id.mp4"] = videoFile(VIDEO_MILLIS)
        return listOf(step(0), step(50), step(100, url = "videos/$id.mp4"), AddResponseResponse(model_response = ModelResponse(id)))
    }

    /** The made video: an MP4 file with just its movie header ("moov" holding "mvhd", version 0) of [millis] milliseconds. */
    private fun videoFile(millis: Int): ByteArray {
        val header = java.nio.ByteBuffer.allocate(40).putInt(40).put("moov".toByteArray()).putInt(32).put("mvhd".toByteArray())
        return header.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).putInt(0).array()
    }

    private val channels: MutableSet<RealtimeChannel> = ConcurrentHashMap.newKeySet()

    /** Opens the realtime generation channel for [user]. */
    fun connect(user: String): RealtimeChannel = RealtimeChannel(user).also { channels += it }

    /** Closes the open realtime channels from the server's side. */
    fun closeChannels() = channels.forEach { it.close() }

    inner class RealtimeChannel(private val user: String) {
        private val outgoing = Channel<String>(Channel.UNLIMITED)

        val messages: Flow<String> = outgoing.receiveAsFlow()

        private var section = 0

        private fun reply(response: RealtimeResponse) {
            outgoing.trySend(json.encodeToString(RealtimeResponse.serializer(), response))
        }

        fun close() {
            channels -= this
            outgoing.close()
        }

        /** A request: its text (or the last prompt, when it scrolls on) makes [RealtimeContent.properties]' count of images. */
        fun send(text: String) {
            val content = json.decodeFromString(RealtimeContent.serializer(), text)
            val properties = content.properties
            val requestId = content.requestId ?: throw IllegalArgumentException("request without id")
            val prompt = content.text ?: properties?.lastPrompt
            if (prompt == null) {
                // A request with nothing to draw starts the session over.
                section = 0
                return
            }
            val made = requestsMade.merge(user, 1, Int::plus)!!
            val refused = refusedWords.firstOrNull { prompt.contains(it, ignoreCase = true) }
            val error = when {
                prompt.isBlank() || refused != null -> "image_query_rejected"
                made > generationQuota -> "rate_limit_exceeded"
                else -> null
            }
            if (error != null) {
                reply(ErrorResponse(errorCode = ErrorCode(error), errorMessage = refused ?: error, requestId = ids.RequestId(requestId)))
                return
            }
            val model = properties?.imageModelName ?: "default"
            val count = properties?.sectionCount ?: 2
            val jobs = List(count) { UUID.randomUUID().toString() to section++ }
            for (progress in listOf(0.0, 50.0, 100.0)) {
                for ((job, sectionId) in jobs) {
                    val imageId = if (progress == 100.0) "$job-image" else null
                    reply(
                        JsonResponse(
                            progress = progress, prompt = prompt, fullPrompt = prompt, jobId = job, requestId = requestId,
                            sectionId = sectionId, isAlteration = properties?.isImageEdit == true, isModerated = false,
                            currentStatus = if (progress == 100.0) "completed" else "processing", imageId = imageId,
                            modelName = model,
                        )
                    )
                }
            }
            jobs.forEachIndexed { order, (job, sectionId) ->
                reply(
                    ImageResponse(
                        blob = "", url = "$ASSETS$job.png", jobId = ids.JobId(job), requestId = ids.RequestId(requestId),
                        sectionId = sectionId, order = order, imageId = ids.ImageId("$job-image"), modelName = model,
                    )
                )
            }
        }
    }

    companion object {
        const val ANONYMOUS = "anonymous"

        const val VIDEO_MODEL = "video"
        const val VIDEO_MILLIS = 3000

        /** Where generated images are served; the stand-in serves none, so the app shows its placeholder. */
        const val ASSETS = "https://assets.invalid/images/"

        private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
    }
}
