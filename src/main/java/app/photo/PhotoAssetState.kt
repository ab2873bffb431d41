package app.photo

/** A photo of the camera roll: where it is and its caption. */
data class PhotoAssetState(val uri: String, val caption: String? = null)
