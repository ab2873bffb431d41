/*
 * Models the TimelineKey variant wrapping a SearchQuery, serialized by kotlinx.serialization under
 * the dotted SerialName below.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VideosSearchTimeline")
class `TimelineKey$VideosSearchTimeline`(val query: SearchQuery) : TimelineKey() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TimelineKey$VideosSearchTimeline`) return false
    // Equality is delegated to SearchQuery's own equals.
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashing is delegated to SearchQuery so it stays consistent with equals.
    return query.hashCode()
  }

  override fun toString(): String {
    // The query is rendered through its own toString.
    return "TimelineKey(videosSearchTimeline=" + query + ")"
  }
}
