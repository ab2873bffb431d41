/*
 * Carries a ContentControlsTimeline value as a serializable TimelineKey subtype, with equality
 * passed on to that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ContentControlsTimeline")
public data class `TimelineKey$ContentControlsTimeline`(
    val contentControlsTimelineValue: ContentControlsTimeline
) : TimelineKey() {
    /**
     * What appears after the equals sign is whatever ContentControlsTimeline's toString returns.
     */
    override fun toString(): String = "TimelineKey(contentControlsTimeline=$contentControlsTimelineValue)"
}
