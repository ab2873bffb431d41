/*
 * A TimelineKey subtype that holds a single Long id, and it can be serialized through its
 * SerialName.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineHome")
public data class `TimelineKey$CommunityTimelineHome`(
    val communityTimelineHomeId: Long
) : TimelineKey() {
    /**
     * With id 1 the output is TimelineKey(communityTimelineHome=1).
     */
    override fun toString(): String = "TimelineKey(communityTimelineHome=$communityTimelineHomeId)"
}
