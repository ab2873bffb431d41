/*
 * Holds one Long id as a polymorphically serializable TimelineKey, and the SerialName gives the
 * tag that decoding looks for.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaTimelineForModerator")
public data class `TimelineKey$CommunityMediaTimelineForModerator`(
    val communityMediaTimelineForModeratorId: Long
) : TimelineKey() {
    /**
     * Uses the same TimelineKey(field=value) text shape as the other keys here, with id 5 giving
     * communityMediaTimelineForModerator=5.
     */
    override fun toString(): String = "TimelineKey(communityMediaTimelineForModerator=$communityMediaTimelineForModeratorId)"
}
