/*
 * Declares an adapter for TimelineKey, built from a Moshi instance, whose behaviour comes entirely
 * from LatexUtils.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.chat.ui2.LatexUtils
import com.squareup.moshi.Moshi

class TimelineKeyJsonAdapter(
  moshi: Moshi
) : LatexUtils()
