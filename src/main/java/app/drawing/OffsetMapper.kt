/*
 * Wraps a one-argument transform as a function whose behaviour depends on mode. Depending on the
 * mode, it either runs the transform against a draw scope or maps a packed size to a packed u4.o_2
 * value.
 */
package app.drawing

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.functions.Function1
import u4.s_2

class OffsetMapper(val transform: Function1<*, *>, val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 0 calls the transform and then ContentDrawScope.b(). Mode 1 and every other mode compute the same
     * packed result.
     */
    override operator fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            (value as ContentDrawScope).also { (transform as (Any?) -> Any?).invoke(it); it.b() }
            Unit
        }
        1 -> {
            val size = value as s_2;
            val width = size.a shr 32
            // Only the high 32 bits of size.a reach the transform. Its result becomes the high
            // half of the packed Long and the low half stays zero, so a result of 5 gives 5 shl
            // 32.
            val offsetX = ((transform as (Any?) -> Any?).invoke(width.toInt())) as Number;
            ((offsetX.toInt().toLong() shl 32)).or(4294967295L and 0).let { u4.o_2(it) }
        }
        else -> {
            val size = value as s_2
            val width = size.a shr 32
            val offsetX = ((transform as (Any?) -> Any?).invoke(width.toInt())) as Number
            ((offsetX.toInt().toLong() shl 32)).or(4294967295L and 0).let { u4.o_2(it) }
        }
    }
}
