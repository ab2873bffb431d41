/*
 * Stores a Long id inside a serializable TimelineKey variant, and copy() can build a key with a
 * different id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaLoggedOutTimeline")
public data class `TimelineKey$CommunityMediaLoggedOutTimeline`(
    val communityMediaLoggedOutTimelineId: Long
) : TimelineKey() {
    /**
     * The custom text replaces the default data-class toString, which would otherwise start with
     * the backticked class name.
     */
    override fun toString(): String = "TimelineKey(communityMediaLoggedOutTimeline=$communityMediaLoggedOutTimelineId)"
}
