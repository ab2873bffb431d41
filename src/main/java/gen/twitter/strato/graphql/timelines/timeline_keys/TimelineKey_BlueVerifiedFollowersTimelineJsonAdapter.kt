/*
 * Declares a LatexUtils-based adapter for TimelineKey.BlueVerifiedFollowersTimeline whose only own
 * behaviour is a fixed toString name.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_BlueVerifiedFollowersTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  override fun toString(): String {
    return StringBuilder(63).append("GeneratedJsonAdapter(TimelineKey.BlueVerifiedFollowersTimeline)").toString()
  }
}
