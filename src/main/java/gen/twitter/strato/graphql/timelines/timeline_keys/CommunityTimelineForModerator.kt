/*
 * Wraps a Long id as a TimelineKey variant, and its SerialName is the tag that separates it from
 * its sibling types.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineForModerator")
public data class `TimelineKey$CommunityTimelineForModerator`(
    val communityTimelineForModeratorId: Long
) : TimelineKey() {
    /**
     * The text reads TimelineKey(...) rather than using the subclass name, so log lines look the
     * same across variants.
     */
    override fun toString(): String = "TimelineKey(communityTimelineForModerator=$communityTimelineForModeratorId)"
}
