/*
 * Carries a CommunityFilteredTimeline value rather than a plain id, so encoding this key also
 * requires CommunityFilteredTimeline to be serializable.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityFilteredTimeline")
public data class `TimelineKey$CommunityFilteredTimeline`(
    val communityFilteredTimelineValue: CommunityFilteredTimeline
) : TimelineKey() {
    /**
     * Shows the nested value through that value's own toString, inside the TimelineKey(...)
     * wrapper.
     */
    override fun toString(): String = "TimelineKey(communityFilteredTimeline=$communityFilteredTimelineValue)"
}
