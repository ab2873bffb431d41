/*
 * Serves as a regex replacement callback that removes each match while recording where the first
 * match starts and where the latest match ends.
 */
package app.textfield

import kotlin.jvm.internal.Ref

class MinMaxLineUpdater(
  val minLine: Ref.IntRef,
  val maxLine: Ref.IntRef,
  val kind: Int
) : Function1<MatchResult, String> {
  override fun invoke(match: MatchResult): String {
    when (kind) {
      0 -> {
        if (minLine.element == -1)
          minLine.element = match.range.first

        // Example: matches at 2..4 and then 7..8 leave minLine at 2 and maxLine at 9.
        maxLine.element = match.range.last + 1
      }
      else -> {
        if (minLine.element == -1)
          minLine.element = match.range.first

        maxLine.element = match.range.last + 1
      }
    }

    return ""
  }
}
