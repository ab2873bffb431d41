/*
 * Represents a TimelineKey variant holding a single Long id, and it is serialized under the
 * SerialName given below.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMembershipsTimeline")
public data class `TimelineKey$CommunityMembershipsTimeline`(
    val communityMembershipsTimelineId: Long
) : TimelineKey() {
    /**
     * Overrides the generated toString, so the output names the field and not this class.
     */
    override fun toString(): String = "TimelineKey(communityMembershipsTimeline=$communityMembershipsTimelineId)"
}
