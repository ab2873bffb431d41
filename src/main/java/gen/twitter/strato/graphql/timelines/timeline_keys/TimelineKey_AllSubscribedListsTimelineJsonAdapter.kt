/*
 * Declares a LatexUtils-based adapter for TimelineKey.AllSubscribedListsTimeline whose only own
 * behaviour is a fixed diagnostic name.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_AllSubscribedListsTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  /**
   * The builder capacity of 60 equals the literal's length (21 + 12 + 26 + 1).
   */
  override fun toString(): String {
    return StringBuilder(60).append("GeneratedJsonAdapter(TimelineKey.AllSubscribedListsTimeline)").toString()
  }
}
