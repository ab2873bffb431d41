/*
 * Declares a LatexUtils-based adapter for TimelineKey.BookmarkTimelineV2, adding only a fixed name
 * returned from toString.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

public class TimelineKey_BookmarkTimelineV2JsonAdapter(
  moshi: Moshi
) : LatexUtils() {
  override fun toString(): String {
    return StringBuilder(52).append("GeneratedJsonAdapter(TimelineKey.BookmarkTimelineV2)").toString()
  }
}
