// Stand-ins for Compose UI's text layout result and TextRange helpers under invented names: the real
// TextLayoutResult, read as the decompiled code reads it (rects as Bounds, sizes and ranges packed as Longs).
package text

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import direction.TextDirection
import geometry.Bounds

class LayoutResult(val result: TextLayoutResult) {
    val paragraphs = Paragraphs(result.multiParagraph)

    /** Width in the upper 32 bits, height in the lower. */
    val size: Long get() = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)

    fun cursorRect(offset: Int): Bounds = result.getCursorRect(offset).let { Bounds(it.left, it.top, it.right, it.bottom) }

    fun directionAt(offset: Int): TextDirection = result.getBidiRunDirection(offset)

    fun lineLeft(line: Int): Float = result.getLineLeft(line)

    fun lineRight(line: Int): Float = result.getLineRight(line)

    class Paragraphs(private val paragraph: MultiParagraph) {
        /** Four floats (left, top, right, bottom) per character of the range; the desktop paragraph has no such call. */
        fun fillBoundingBoxes(range: Long, array: FloatArray) {
            for ((index, offset) in (TextSpan.start(range) until TextSpan.end(range)).withIndex()) {
                val box = paragraph.getBoundingBox(offset)
                box.run { floatArrayOf(left, top, right, bottom) }.copyInto(array, index * 4)
            }
        }

        fun lineForVertical(y: Float): Int = paragraph.getLineForVerticalPosition(y)

        fun lineTop(line: Int): Float = paragraph.getLineTop(line)

        fun lineBottom(line: Int): Float = paragraph.getLineBottom(line)
    }
}

object TextSpan {
    @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic fun end(packed: Long): Int = packed.toInt()

    @JvmStatic fun min(packed: Long): Int = minOf(start(packed), end(packed))

    @JvmStatic fun max(packed: Long): Int = maxOf(start(packed), end(packed))
}
