/*
 * One Long id wrapped as a serializable TimelineKey subtype, with equality on that id alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimeline")
public data class `TimelineKey$CommunityTimeline`(
    val communityTimelineId: Long
) : TimelineKey() {
    /**
     * Renders as TimelineKey(communityTimeline=<id>), for example communityTimeline=100.
     */
    override fun toString(): String = "TimelineKey(communityTimeline=$communityTimelineId)"
}
