package app.caldaza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Serializable input data for the video generation worker. */
@Serializable
@SerialName("ai.x.grok.image.work.VideoGenerationInput")
data class VideoGenerationInput(
    val imageUrl: String,
    val userAssetId: String? = null,
    val customPrompt: String? = null,
    val speechText: String? = null,
    val mode: String,
    val grokUserId: String
)
