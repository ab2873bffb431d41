/*
 * Wraps a single Long id as one serializable TimelineKey variant, and the SerialName tags it when
 * TimelineKey is encoded polymorphically.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityDiscoveryModule")
public data class `TimelineKey$CommunityDiscoveryModule`(
    val communityDiscoveryModuleId: Long
) : TimelineKey() {
    /**
     * For id 7 this prints TimelineKey(communityDiscoveryModule=7), which leaves out the subclass
     * name.
     */
    override fun toString(): String = "TimelineKey(communityDiscoveryModule=$communityDiscoveryModuleId)"
}
