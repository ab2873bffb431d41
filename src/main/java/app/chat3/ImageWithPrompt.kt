package app.chat3

import kotlinx.serialization.Serializable
import seed.SeedInfo

/** An image of the feed ([seed]: where it is served, under its id) with the prompt that made it. */
@Serializable
data class ImageWithPrompt(
    val seed: SeedInfo?,
    val prompt: String,
    val longPrompt: String,
    val isLongPrompt: Boolean,
    val metadata: String?,
) {
    val id: String get() = seed?.seedUUID.orEmpty()

    val url: String get() = seed?.seedImageUrl.orEmpty()

    /** The image itself; an image with no seed yet has an empty one. */
    val media: SeedInfo get() = seed ?: SeedInfo("", "", "")
}
