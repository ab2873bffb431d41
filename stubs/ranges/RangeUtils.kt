// Stand-ins for Compose foundation's text-field buffer helpers under an invented name: setting a selection within
// the text, and moving a range as a replace of [replaceStart, replaceEnd) by [insertedLength] characters moves it.
package ranges

import packing.RangePacking
import text.TextInputState
import text.TextSpan

object RangeUtils {
    @JvmStatic
    fun select(state: TextInputState, start: Int, end: Int) {
        require(start in 0..state.text.length && end in 0..state.text.length) { "Selection $start..$end is outside the text" }
        state.setSelection(RangePacking.pack(start, end))
    }

    @JvmStatic
    fun adjustRange(replaceStart: Int, replaceEnd: Int, insertedLength: Int, packed: Long): Long {
        var start = TextSpan.min(packed)
        var end = TextSpan.max(packed)
        val delta = insertedLength - (replaceEnd - replaceStart)
        when {
            end <= replaceStart -> Unit
            start >= replaceEnd -> { start += delta; end += delta }
            start <= replaceStart && replaceEnd <= end -> end += delta
            replaceStart <= start && end <= replaceEnd -> { start = replaceStart + insertedLength; end = start }
            start < replaceStart -> end = replaceStart
            else -> { start = replaceStart + insertedLength; end += delta }
        }
        return RangePacking.pack(start, end)
    }
}

/** The years a date picker offers: [first] through [last]. */
@Suppress("UNUSED_PARAMETER")
fun YearRange(first: Int, last: Int, step: Int): IntRange = first..last
