package app.imagefeed.model

import app.imagefeed.seed.ImageWithPrompt
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import outcome.Outcome
import video.VideoStatus

typealias FeedGroupIdFormatter = app.model.FeedGroupId

typealias VideoGenerationError = app.caldaza.VideoGenerationError

/** The image feed's own state: the image it is seeded with, whether its data is loading, and the image the user gave. */
@Serializable
data class ImageFeedState(
    val seed: ImageWithPrompt? = null,
    val isLoading: Boolean = false,
    val imageModel: ImageModel? = null,
) {
    /** [defaults] marks the arguments left at their defaults (1: seed). */
    constructor(seed: ImageWithPrompt?, defaults: Int) : this(seed.takeIf { defaults and 1 == 0 })
}

/** An image that the user picked or uploaded to start from. */
@Serializable
sealed interface ImageModel {
    companion object {
        /** Whether the model holds an image to start from. */
        fun isSupported(model: ImageModel?): Boolean = model is ImageModelUri || model is ImageModelUploaded
    }
}

/** A local image, still to be uploaded. */
@Serializable
data class ImageModelUri(val uri: String) : ImageModel

/** An uploaded image, at [url]. */
@Serializable
data class ImageModelUploaded(val url: String) : ImageModel

@Serializable
data object ImageModelEmpty : ImageModel

/** The media shown on its own: its image, and its video once one is made ([videoStatus]). */
@Serializable
data class MainMedia(
    val image: ImageWithPrompt,
    val isVideo: Boolean,
    val imageModel: ImageModel?,
    @Transient val videoStatus: Outcome<String>? = null,
)

@Serializable
enum class MainMediaDisplayMode { IMAGE, VIDEO }

@Serializable
data class AgeVerificationState(
    val status: app.imagefeed.age.AgeVerificationStatus = app.imagefeed.age.AgeVerificationStatus.UNVERIFIED,
    val isDialogVisible: Boolean = false,
)

data class FeedbackSheetState(val imageId: String)

@Serializable
data class ImageEditState(val canEdit: Boolean = true)

/** The image tab's feature config. */
data class ImageFeedConfig(val isCaldaZaEnabled: Boolean = false)

/** How a video is asked for: by a text prompt, or with an image as its reference. */
@Serializable
sealed interface CaldaZaInputMode

@Serializable
data object TextPromptInputMode : CaldaZaInputMode

@Serializable
data object ImageReferenceInputMode : CaldaZaInputMode

/** The videos being made, by id. */
data class InProgressVideoGenerations(val generations: Map<String, VideoGenerationState> = emptyMap())

/** A video being made from [prompt]; [progress] runs from 0 to 1, and the made video is at [videoUrl]. */
@Serializable
data class VideoGenerationState(val id: String, val prompt: String? = null, val progress: Float? = null, val videoUrl: String? = null) {
    companion object {
        fun withPrompt(state: VideoGenerationState, prompt: String?): VideoGenerationState = state.copy(prompt = prompt)
    }
}

/** The images saved on this device, when the local gallery is on. */
@Serializable
data class LocalGalleryState(val images: List<String> = emptyList())

typealias GalleryEffect = app.model.GalleryEffect

/** Why an image request failed. */
enum class ImageRequestError {
    IMAGE_QUERY_REJECTED,
    RATE_LIMIT_EXCEEDED,
    OTHER;

    val errorType: ImageRequestError get() = this
}

/** An image of the feed grid: its [image] once made, how far it is ([progress], 0 to 1) and its video. */
data class ImageFeedItem(
    val mediaKey: app.model.MediaKey,
    val image: ImageWithPrompt? = null,
    val progress: Float = 0f,
    val isHistoryItem: Boolean = false,
    val videoStatus: VideoStatus? = null,
    val thumbnail: String? = null,
    val showActions: Boolean = true,
    val isLocked: Boolean = false,
) {
    val imageWithPrompt: ImageWithPrompt? get() = image
}

typealias OnImageAction = feed.ImageAction
