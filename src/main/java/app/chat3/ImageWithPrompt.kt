package app.chat3

/** An image of the feed with the prompt that made it; the image feed's issue types its seed and metadata. */
data class ImageWithPrompt(
    val seed: Any?,
    val prompt: String,
    val longPrompt: String,
    val isLongPrompt: Boolean,
    val metadata: Any?,
)
