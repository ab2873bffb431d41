package app.imagefeed

import app.imagefeed.seed.SeedConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments of the Grok image feed component
 *
 * @param seedConfig Seed config for the image feed screen
 */
@Serializable
@SerialName("ai.x.grok.image.api.GrokImageFeedComponent.Args")
data class Args(
  val seedConfig: SeedConfig,
)
