/*
 * Keys a timeline by one Long id, and its SerialName sets the type tag written for it in
 * polymorphic output.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityLoggedOutTimeline")
public data class `TimelineKey$CommunityLoggedOutTimeline`(
    val communityLoggedOutTimelineId: Long
) : TimelineKey() {
    /**
     * A negative or zero id is printed as is, for example
     * TimelineKey(communityLoggedOutTimeline=0).
     */
    override fun toString(): String = "TimelineKey(communityLoggedOutTimeline=$communityLoggedOutTimelineId)"
}
