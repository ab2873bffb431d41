/*
 * Models the TimelineKey variant keyed by a numeric id, serialized by kotlinx.serialization under
 * the dotted SerialName below, with value equality on id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.WebSidebarTtfTimeline")
class `TimelineKey$WebSidebarTtfTimeline`(val id: Long) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$WebSidebarTtfTimeline`) return false
    return (id == other.id)
  }

  override fun hashCode(): Int {
    // Long.hashCode folds the high and low 32 bits with xor, so id 1 hashes to 1.
    return id.hashCode()
  }

  override fun toString(): String {
    // For id 7 this yields "TimelineKey(webSidebarTtfTimeline=7)".
    return "TimelineKey(webSidebarTtfTimeline=" + id + ")"
  }
}
