/*
 * A serializable TimelineKey subclass that holds one Long id, and that id is all its equality
 * checks.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaTimeline")
public data class `TimelineKey$CommunityMediaTimeline`(
    val communityMediaTimelineId: Long
) : TimelineKey() {
    /**
     * With id 12 the result is TimelineKey(communityMediaTimeline=12).
     */
    override fun toString(): String = "TimelineKey(communityMediaTimeline=$communityMediaTimelineId)"
}
