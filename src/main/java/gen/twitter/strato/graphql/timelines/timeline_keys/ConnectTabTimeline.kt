/*
 * The field's type is Nothing?, so null is its only possible value, and every instance carries
 * null and equals every other one.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ConnectTabTimeline")
public data class `TimelineKey$ConnectTabTimeline`(
    val connectTabTimelineValue: Nothing?
) : TimelineKey() {
    /**
     * Because the value can only be null, this always prints TimelineKey(connectTabTimeline=null).
     */
    override fun toString(): String = "TimelineKey(connectTabTimeline=$connectTabTimelineValue)"
}
