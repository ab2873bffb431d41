/*
 * Declares a LatexUtils-based adapter for TimelineKey.AlphaSampleMixerTimeline whose only own
 * behaviour is a fixed toString name.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_AlphaSampleMixerTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  /**
   * Capacity 58 matches the literal: 21 for the prefix, 12 for "TimelineKey.", 24 for the name, 1
   * for ")".
   */
  override fun toString(): String {
    return StringBuilder(58).append("GeneratedJsonAdapter(TimelineKey.AlphaSampleMixerTimeline)").toString()
  }
}
