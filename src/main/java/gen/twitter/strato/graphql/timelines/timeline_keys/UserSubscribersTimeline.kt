/*
 * Models the TimelineKey variant keyed by a user id, serialized by kotlinx.serialization under the
 * dotted SerialName below, with value equality on userId.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserSubscribersTimeline")
class `TimelineKey$UserSubscribersTimeline`(val userId: Long) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$UserSubscribersTimeline`) return false
    return (userId == other.userId)
  }

  /**
   * Equal instances always hash alike, since equals and hashCode both read only userId.
   */
  override fun hashCode(): Int {
    return userId.hashCode()
  }

  /**
   * For userId 42 this yields "TimelineKey(userSubscribersTimeline=42)".
   */
  override fun toString(): String {
    return "TimelineKey(userSubscribersTimeline=" + userId + ")"
  }
}
