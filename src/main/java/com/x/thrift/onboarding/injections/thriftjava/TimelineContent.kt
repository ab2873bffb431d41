package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing entryId falls back to an empty string, but entry has no default.
 */
@Serializable public data class TimelineContent(
  val entryId: String = "",
  val entry: TimelineEntry
)
