package video

/** Why a video generation failed: failed, moderated, or an error the app does not know (OTHER). */
enum class VideoGenerationErrorType { FAILED, MODERATED, OTHER }

/** The video of an image of the feed. */
sealed interface VideoStatus

data object VideoPending : VideoStatus

/** [progress] from 0 to 1, when known. */
data class VideoGenerating(val progress: Float?) : VideoStatus

data class VideoReady(val url: String) : VideoStatus
