/*
 * Models a payload-free TimelineKey variant serialized under the dotted SerialName below, whose
 * value field can only hold null.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VitFollowingTimeline")
class `TimelineKey$VitFollowingTimeline`(val value: Nothing?) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$VitFollowingTimeline`) return false
    // Because Nothing? admits only null, any two instances compare equal here.
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for null, so every instance hashes to 0.
    return value.hashCode()
  }

  override fun toString(): String {
    // Always produces "TimelineKey(vitFollowingTimeline=null)", as value can only be null.
    return StringBuilder().append("TimelineKey(vitFollowingTimeline=").append(value as Any?).append(")")
        .toString()
  }
}
