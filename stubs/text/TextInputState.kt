// Stand-in for Compose foundation's text-field editing buffer under an invented name: the text, its selection and
// composition (packed: start in the upper 32 bits, end in the lower) and a highlight; a replace moves the
// selection and the composition as the text around them moves.
package text

import packing.RangePacking
import ranges.RangeUtils

class TextInputState(initial: CharSequence) {
    private val buffer = StringBuilder(initial)
    val text: CharSequence get() = buffer

    var selection: Long = RangePacking.pack(initial.length, initial.length)
        private set
    var composition: Range? = null
        private set
    var highlight: Any? = null

    class Range(val packed: Long)

    fun setSelection(packed: Long) {
        selection = packed
    }

    @Suppress("UNUSED_PARAMETER")
    fun setComposition(annotations: Any?, start: Int, end: Int) {
        composition = Range(RangePacking.pack(start, end))
    }

    @Suppress("UNUSED_PARAMETER")
    fun commitComposition(annotations: Any?) {
        composition = null
    }

    fun replace(start: Int, end: Int, text: CharSequence) {
        buffer.replace(start, end, text.toString())
        selection = RangeUtils.adjustRange(start, end, text.length, selection)
        composition = composition?.let { Range(RangeUtils.adjustRange(start, end, text.length, it.packed)) }
    }
}
