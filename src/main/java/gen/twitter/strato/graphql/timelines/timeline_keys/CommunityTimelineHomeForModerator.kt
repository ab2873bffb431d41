/*
 * Holds one Long id in a TimelineKey subclass, and the SerialName is written as the discriminator
 * when the key is encoded polymorphically.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineHomeForModerator")
public data class `TimelineKey$CommunityTimelineHomeForModerator`(
    val communityTimelineHomeForModeratorId: Long
) : TimelineKey() {
    /**
     * Only the label and the id appear, for example
     * TimelineKey(communityTimelineHomeForModerator=2).
     */
    override fun toString(): String = "TimelineKey(communityTimelineHomeForModerator=$communityTimelineHomeForModeratorId)"
}
