// Other names of Compose UI's TextStyle and TextLayoutResult, and TextRange's reversed test on a packed range.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult

object TextRange {
    /** A packed range (start in the high 32 bits, end in the low) is reversed when its start is after its end. */
    @JvmStatic
    fun isReversed(packed: Long): Boolean = TextSpan.start(packed) > TextSpan.end(packed)
}
