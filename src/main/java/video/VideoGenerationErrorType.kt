package video

/** Why a video generation failed: moderated, or any other failure. */
enum class VideoGenerationErrorType { MODERATED, OTHER }
