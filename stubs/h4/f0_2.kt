// Stand-in for Compose's TextLayoutResult under its obfuscated name, over the real one: a = its input (a.a = the
// text), b = its multi-paragraph (d = line for offset, f and b = a line's top and bottom), b(offset) = the bounding
// box of a character, e and f = a line's left and right, i = the path of a range.
package h4

import androidx.compose.ui.text.TextLayoutResult

class f0_2(@JvmField val real: TextLayoutResult) {
    @JvmField
    val a = Input(i_2(real.layoutInput.text.text))

    @JvmField
    val b = Paragraphs(real)

    fun b(offset: Int): C3.g_2 = real.getBoundingBox(offset).let { C3.g_2(it.left, it.top, it.right, it.bottom) }

    fun i(start: Int, end: Int): D3.k_2 = D3.k_2(real.getPathForRange(start, end))

    fun e(line: Int): Float = real.getLineLeft(line)

    fun f(line: Int): Float = real.getLineRight(line)

    class Input(@JvmField val a: i_2)

    class Paragraphs(private val real: TextLayoutResult) {
        fun d(offset: Int): Int = real.getLineForOffset(offset)

        fun f(line: Int): Float = real.getLineTop(line)

        fun b(line: Int): Float = real.getLineBottom(line)
    }
}
