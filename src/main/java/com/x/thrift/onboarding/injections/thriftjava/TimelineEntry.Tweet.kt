/*
 * Wraps a tweet entry as a TimelineEntry subtype; polymorphic JSON tags it with the fully
 * qualified SerialName, and toString prints it as TimelineEntry.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Tweet")
@Serializable public data class `TimelineEntry$Tweet`(
  val tweet: TweetTimelineEntry
) : TimelineEntry() {
  override fun toString(): String = "TimelineEntry(tweet=$tweet)"
}
