/*
 * Describes one tile: content and clientEventInfo are required when decoding, while a missing url
 * or image becomes null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable public data class Tile(
  val url: Url? = null,
  val image: Image? = null,
  val content: TileContent,
  val clientEventInfo: ClientEventInfo
)
