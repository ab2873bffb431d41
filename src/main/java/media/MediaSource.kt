package media

/** Where media was opened from. */
enum class MediaSource { Library }
