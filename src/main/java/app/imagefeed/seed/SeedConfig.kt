package app.imagefeed.seed

import kotlinx.serialization.Serializable

typealias ImageWithPrompt = app.chat3.ImageWithPrompt

/**
 * What an image feed screen starts from: an [image] to show (with [autoGenerate], its variations are made at once),
 * a [prompt] to generate, an image URL to upload ([seedUrl]), or a request whose images to scroll ([seedFeedRequest]).
 */
@Serializable
data class SeedConfig(
    val image: ImageWithPrompt? = null,
    val autoGenerate: Boolean = false,
    val prompt: String? = null,
    val seedUrl: String? = null,
    val isVideo: Boolean = false,
    val seedFeedRequest: SeedFeedRequest? = null,
) {
    val seedImage: ImageWithPrompt? get() = image

    val initialMedia: ImageWithPrompt? get() = image

    /** A seeded image is shown on its own. */
    val enabled: Boolean get() = image != null
}

/** A request whose images a feed continues ([parentRequestId], made from [prompt]), in the feed named by [params]. */
@Serializable
data class SeedFeedRequest(val parentRequestId: String? = null, val prompt: String? = null, val params: SeedFeedParams = SeedFeedParams())

@Serializable
data class SeedFeedParams(val seedFeedType: String? = null)
