package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.TilesCarouselHeaderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "header_" key decodes to an empty string, not null.
 */
@Serializable(with = TilesCarouselHeaderSerializer::class) public data class TilesCarouselHeader(
  @SerialName(value = "header_") val header: String = ""
) {
  /** What TilesCarouselHeaderSerializer builds: bit 1 of [seen] marks the header as read. */
  constructor(seen: Int, header: String?) : this(if (seen and 1 != 0) header!! else "")
}
