/*
 * Wraps a ContentControlsStaticTimeline value as a TimelineKey variant, so that type must also be
 * serializable for this key to encode.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ContentControlsStaticTimeline")
public data class `TimelineKey$ContentControlsStaticTimeline`(
    val contentControlsStaticTimelineValue: ContentControlsStaticTimeline
) : TimelineKey() {
    /**
     * Places the nested value's own toString inside the
     * TimelineKey(contentControlsStaticTimeline=...) text.
     */
    override fun toString(): String = "TimelineKey(contentControlsStaticTimeline=$contentControlsStaticTimelineValue)"
}
