package app.lightbox

import app.imagefeed.age.AgeVerificationStatus
import app.imagefeed.model.FeedbackSheetState
import app.imagefeed.model.ImageRequestError
import app.imagefeed.seed.ImageWithPrompt

/** What the lightbox (an image shown full screen) tells the feed. */
sealed interface LightboxEvent

/** Download the image: it needs the storage and notification permissions. */
data class ImageWithPromptEvent(val imageUrl: String, val prompt: String, val fileName: String, val mediaType: String) : LightboxEvent

data object DismissEvent : LightboxEvent

data class FeedbackSheetEvent(val sheetState: FeedbackSheetState?) : LightboxEvent

/** The age check changed: a new [status] (when given) and whether its dialog shows. */
data class AgeVerificationEvent(val status: AgeVerificationStatus?, val isDialogVisible: Boolean) : LightboxEvent

data class ImageRequestResultEvent(val imageWithPrompt: ImageWithPrompt?, val imageRequestError: ImageRequestError?) : LightboxEvent

data object ClearErrorEvent : LightboxEvent
