package app.model

import kotlinx.serialization.Serializable

typealias JobId = ids.JobId
typealias RequestId = ids.RequestId
typealias ImageItem = app.imagefeed.model.ImageFeedItem
typealias ImageRequestErrorType = app.imagefeed.model.ImageRequestError
typealias ImageRequestError = app.imagefeed.model.ImageRequestError
typealias AgeVerificationState = app.imagefeed.model.AgeVerificationState
typealias ImageEditState = app.imagefeed.model.ImageEditState
typealias ImageFeedState = app.imagefeed.model.ImageFeedState
typealias InProgressVideoGenerations = app.imagefeed.model.InProgressVideoGenerations
typealias LocalGalleryState = app.imagefeed.model.LocalGalleryState
typealias MainMedia = app.imagefeed.model.MainMedia
typealias MainMediaDisplayMode = app.imagefeed.model.MainMediaDisplayMode
typealias VideoGenerationError = imagine.VideoGenerationFailure

/** The id of a group of the image feed: the request that made it, or the public feed's. */
@Serializable
@JvmInline
value class FeedGroupId(val value: String) {
    companion object {
        fun format(id: String): String = "FeedGroupId($id)"
    }
}

/** The id of an image of the feed: its job, or its post. */
@JvmInline
value class MediaKey(val value: String)

/** A group of the image feed: the images of one request, or a page of posts. */
data class FeedGroup(
    val id: FeedGroupId,
    val imageGroup: ImageGroup?,
    val images: List<ImageItem>,
    val prompt: GroupPrompt? = null,
)

/** What a group's images were made from. */
data class ImageGroup(val prompt: String?, val isVideoGroup: Boolean)

/** The prompt a group shows: [isGenerated] once the server named it, [isRejected] when moderation refused it. */
data class GroupPrompt(val text: String, val isGenerated: Boolean = false, val isRejected: Boolean = false)

/** Whether the feed is shown to this user. */
enum class FeedState { Hidden, Visible }

/** What the feed asks its screen to do. */
sealed interface FeedEffect {
    /** A new group was added: show it. */
    data object ScrollToTop : FeedEffect
}

/** An image request failed. */
data class ImageRequestEvent(val error: ImageRequestError)

/** What the local gallery asks the feed to do: show a picked image, or a message. */
sealed interface GalleryEffect {
    data class Select(val item: String) : GalleryEffect

    data class Message(val text: String) : GalleryEffect
}

/** A liked image, at [url]. */
data class LikedImage(val url: String)
