package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "header_" key decodes to an empty string, not null.
 */
@Serializable public data class TilesCarouselHeader(
  @SerialName(value = "header_") val header_: String = ""
)
