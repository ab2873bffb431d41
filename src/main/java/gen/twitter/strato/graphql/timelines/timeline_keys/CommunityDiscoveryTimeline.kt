/*
 * Holds one Long id as a TimelineKey subtype, and data-class equality and hashing compare only
 * that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, the class discriminator is the full SerialName string, not the
 * backticked Kotlin class name.
 */
@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityDiscoveryTimeline")
public data class `TimelineKey$CommunityDiscoveryTimeline`(
    val communityDiscoveryTimelineId: Long
) : TimelineKey() {
    override fun toString(): String = "TimelineKey(communityDiscoveryTimeline=$communityDiscoveryTimelineId)"
}
