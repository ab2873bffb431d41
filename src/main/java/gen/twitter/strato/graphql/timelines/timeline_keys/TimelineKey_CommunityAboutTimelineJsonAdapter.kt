/*
 * Declares a LatexUtils-based adapter for TimelineKey.CommunityAboutTimeline whose only own
 * behaviour is a fixed toString name.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_CommunityAboutTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  override fun toString(): String {
    return StringBuilder(56).append("GeneratedJsonAdapter(TimelineKey.CommunityAboutTimeline)").toString()
  }
}
