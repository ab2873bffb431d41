// Stand-in for Compose's TextRange.collapsed under an invented name: a range packed as start (high) and end (low).
package editor

object TextRanges {
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
