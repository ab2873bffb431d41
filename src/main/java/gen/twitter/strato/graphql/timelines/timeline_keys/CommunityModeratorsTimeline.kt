/*
 * Keys by a Long id, and decoding relies on the SerialName tag matching this class when
 * TimelineKey is read polymorphically.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityModeratorsTimeline")
public data class `TimelineKey$CommunityModeratorsTimeline`(
    val communityModeratorsTimelineId: Long
) : TimelineKey() {
    /**
     * For id 9 this yields TimelineKey(communityModeratorsTimeline=9).
     */
    override fun toString(): String = "TimelineKey(communityModeratorsTimeline=$communityModeratorsTimelineId)"
}
