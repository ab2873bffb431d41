package app.camera

/** How often camera frames go to the voice session, and their JPEG quality. */
data class ItemListState(val frameUploadIntervalMs: Int, val frameCompressionQuality: Int)
