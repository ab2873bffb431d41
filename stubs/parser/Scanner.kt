// Stand-in for the CommonMark parser's scanner under an invented name: a position in a text, read one character at a
// time; past the end, peek gives '\u0000'.
package parser

class Scanner(private val text: CharSequence, var position: Int = 0) {
    fun hasNext(): Boolean = position < text.length

    fun peek(): Char = if (hasNext()) text[position] else '\u0000'

    fun next() {
        position++
    }

    /** Consumes [c] if it comes next. */
    fun nextIf(c: Char): Boolean {
        if (peek() != c || !hasNext()) return false
        position++
        return true
    }
}
