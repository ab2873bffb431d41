package image

/** The image a video is made from: its [url], and the user's asset id when it was uploaded. */
data class SourceImage(val url: String, val userAssetId: String? = null)
