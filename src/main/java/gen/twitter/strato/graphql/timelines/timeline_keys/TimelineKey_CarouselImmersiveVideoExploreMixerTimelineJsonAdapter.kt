/*
 * Declares a LatexUtils-based adapter for TimelineKey.CarouselImmersiveVideoExploreMixerTimeline
 * whose only own behaviour is a fixed diagnostic name from toString.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_CarouselImmersiveVideoExploreMixerTimelineJsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  override fun toString(): String {
    return StringBuilder(76).append("GeneratedJsonAdapter(TimelineKey.CarouselImmersiveVideoExploreMixerTimeline)").toString()
  }
}
