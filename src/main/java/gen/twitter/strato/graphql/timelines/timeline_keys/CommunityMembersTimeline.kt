/*
 * Wraps one Long id in a TimelineKey subtype, and keys with the same id are equal and hash alike.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMembersTimeline")
public data class `TimelineKey$CommunityMembersTimeline`(
    val communityMembersTimelineId: Long
) : TimelineKey() {
    /**
     * Prints the field label and the id only, for example TimelineKey(communityMembersTimeline=3).
     */
    override fun toString(): String = "TimelineKey(communityMembersTimeline=$communityMembersTimelineId)"
}
