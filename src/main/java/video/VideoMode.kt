package video

/** How a video is made ("normal", or another mode the server knows). */
@JvmInline
value class VideoMode(val value: String)
