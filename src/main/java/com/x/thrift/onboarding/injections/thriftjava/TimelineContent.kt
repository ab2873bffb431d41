package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.SerializerFactory2
import app.onboarding.serializers.TimelineContentSerializer
import app.onboarding.serializers.required
import kotlinx.serialization.Serializable

/**
 * A missing entryId falls back to an empty string, but entry has no default.
 */
@Serializable(with = TimelineContentSerializer::class) public data class TimelineContent(
  val entryId: String = "",
  val entry: TimelineEntry
) {
  /** What TimelineContentSerializer builds: bit i of [seen] marks element i as read. */
  constructor(seen: Int, entryId: String?, entry: TimelineEntry?) :
      this(if (seen and 1 != 0) entryId!! else "", required(seen, 2, entry, "entry", TimelineContentSerializer.descriptor))

  companion object {
    /** Element serializers by index, built on first use: 1 the entry. */
    val lazySerializers: Array<Lazy<Any?>> =
        arrayOf(lazyOf(null), lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory2(18)))
  }
}
