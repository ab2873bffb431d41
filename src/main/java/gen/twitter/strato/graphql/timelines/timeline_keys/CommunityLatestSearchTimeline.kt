/*
 * Wraps a CommunitySearchQuery as a TimelineKey subtype, so two keys are equal exactly when their
 * queries compare equal.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityLatestSearchTimeline")
public data class `TimelineKey$CommunityLatestSearchTimeline`(
    val communityLatestSearchTimelineValue: CommunitySearchQuery
) : TimelineKey() {
    /**
     * Output depends on how CommunitySearchQuery renders itself, for example
     * TimelineKey(communityLatestSearchTimeline=<query text>).
     */
    override fun toString(): String = "TimelineKey(communityLatestSearchTimeline=$communityLatestSearchTimelineValue)"
}
