/*
 * Declares a LatexUtils-based adapter for TimelineKey.BlockingTimeline, adding only a fixed name
 * returned from toString.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_BlockingTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  override fun toString(): String {
    return StringBuilder(50).append("GeneratedJsonAdapter(TimelineKey.BlockingTimeline)").toString()
  }
}
