package feedpresets

/** The prompt presets the feed offers after the camera roll gate; none are configured in this build. */
val presets: List<String> = emptyList()
