package app.caldaza

/** The server's moderation refused the video. */
class VideoModeratedException : Exception("Video generation was moderated")
