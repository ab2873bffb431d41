package media

/** An image or video shown in a media gallery. */
data class MediaItem(val id: String, val url: String)
