package app.imagefeed

import app.imagefeed.model.CaldaZaInputMode
import app.imagefeed.model.ImageFeedItem
import app.imagefeed.model.MainMediaDisplayMode
import app.imagefeed.seed.ImageWithPrompt
import app.imagegen.GenerationRequest
import app.imagesource.ImageSource
import app.feed.SessionEvent

typealias ImageFeedArgs = Args

/** The image feed screen, as its content sees it. */
interface ImageFeedScreen

/** What the user does on the image feed screen (and on the liked-media gallery). */
interface ImageFeedEvent

/** What the image feed screen is asked to show once. */
interface ImageFeedEffect {
    data object Dismiss : ImageFeedEffect

    /** An image of the local gallery was picked. */
    data class Select(val item: String) : ImageFeedEffect

    /** The screen's content can be shown. */
    data object Ready : ImageFeedEffect

    /** A like or unlike did not go through. */
    data class LikeFailed(val message: String) : ImageFeedEffect

    typealias ShowImageRequestError = app.imagefeed.ShowImageRequestError
    typealias ShowImageModerationSnackbar = app.imagefeed.ShowImageModerationSnackbar
    typealias LocalGalleryEffectEvent = app.imagefeed.LocalGalleryEffectEvent
    typealias ShowVideoGenerationErrorEffect = app.imagefeed.ShowVideoGenerationErrorEffect
}

data class GenerateClicked(
    val request: GenerationRequest,
    val image: ImageWithPrompt?,
    val videoInputMode: CaldaZaInputMode?,
    val source: ImageSource,
) : ImageFeedEvent

data class ShowSnackbar(val snackbar: String) : ImageFeedEvent

data object SnackbarDismissed : ImageFeedEvent

data object RefreshRequested : ImageFeedEvent

data class ItemScrolled(val index: Int) : ImageFeedEvent

data object LoadMoreRequested : ImageFeedEvent

data class MediaModeSelected(val mode: MainMediaDisplayMode) : ImageFeedEvent

data object OverlayDismissed : ImageFeedEvent

data object BackClicked : ImageFeedEvent

data object RateLimitClicked : ImageFeedEvent

data class ImageClicked(val item: ImageFeedItem) : ImageFeedEvent

data class PromptSubmitted(val prompt: String) : ImageFeedEvent

/** The prompt field's image button: the camera roll gate opens, for a photo to seed the feed and upload. */
data object ImagePickClicked : ImageFeedEvent

/** The prompt field's picked image is removed. */
data object PickedImageRemoved : ImageFeedEvent

/** The top bar's liked images: the liked-media gallery opens. */
data object LikedImagesClicked : ImageFeedEvent

data object SelectionCleared : ImageFeedEvent

sealed interface AgeVerificationEvent : ImageFeedEvent

data class AgeConfirmed(val birthYear: Int) : AgeVerificationEvent

data object AgeVerificationDismissed : AgeVerificationEvent

data object AgeVerificationSkipClicked : AgeVerificationEvent

/** An event for the screen's session (likes, the camera roll gate). */
data class SessionEventReceived(val event: SessionEvent) : ImageFeedEvent

sealed interface LightboxEvent : ImageFeedEvent

data class LightboxPromptSubmitted(val prompt: String) : LightboxEvent

data class LightboxAnimateClicked(val image: ImageWithPrompt, val prompt: String?) : LightboxEvent

data class LightboxShareClicked(val image: ImageWithPrompt) : LightboxEvent

data object LightboxCloseClicked : LightboxEvent

data class LightboxRemixClicked(val prompt: String) : LightboxEvent

data object LightboxSelectionCleared : LightboxEvent

data object LightboxDownloadClicked : LightboxEvent

data object LightboxCopyClicked : LightboxEvent

data class EditImageClicked(val image: ImageWithPrompt) : ImageFeedEvent

data object RefreshEvent : ImageFeedEvent

data object BackPressed : ImageFeedEvent

data object ClearEvent : ImageFeedEvent
