/*
 * Holds a carousel's ordered tiles, pinned flag and event info; decoding requires these, while a
 * missing header (JSON key header_) or feedbackInfo becomes null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable public data class TilesCarousel(
  @SerialName(value = "header_") val header_: TilesCarouselHeader? = null,
  val tiles: List<Tile>,
  val isPinnedEntry: Boolean,
  val clientEventInfo: ClientEventInfo,
  val feedbackInfo: FeedbackInfo? = null
)
