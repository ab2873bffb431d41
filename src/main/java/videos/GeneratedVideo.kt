package videos

/** A generated video at [url], with its audio tracks, made for [requestKey] (the source image's URL). */
data class GeneratedVideo(
    val videoId: String?,
    val url: String,
    val audioUrls: List<String>,
    val requestKey: String,
    val modelName: String?,
    val mode: String?,
)
