/*
 * Turns a scale and a packed Long into one of three behaviours chosen by mode. Mode 0 subtracts
 * scale from both float halves of origin and repacks them as truncated ints. Mode 1 draws a
 * horizontal line across the draw scope, and any other mode draws a vertical one, each passing
 * origin as the first value to DrawScope.r0.
 */
package app.callbacks

import androidx.compose.ui.graphics.drawscope.DrawScope

class OffsetFunction : Function1<Any?, Any?> {
    @JvmField val scale: Float
    @JvmField val mode: Int
    @JvmField val origin: Long
    /**
     * The two-argument form selects mode 0.
     */
    constructor(scale: Float, origin: Long) { this.scale = scale; this.mode = 0; this.origin = origin }
    constructor(scale: Float, mode: Int, origin: Long) { this.scale = scale; this.mode = mode; this.origin = origin }

    override fun invoke(value: Any?): Any {
        when (this.mode) {
            0 -> {
                val offset = this.origin
                // Each half is read as float bits, reduced by scale, truncated to Int and repacked
                // as plain ints. For example, (10.7, 5.2) with scale 0.5 gives (10, 4). The low
                // half is masked so a negative value cannot overwrite the high bits.
                return u4.o_2(((java.lang.Float.intBitsToFloat((offset shr 32).toInt()) - scale).toInt().toLong() shl 32) or
                    ((java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt()) - scale).toInt().toLong() and 4294967295L))
            }
            1 -> {
                // Horizontal line across the full width, half a stroke below the top
                val drawScope = value as DrawScope
                // strokeWidth and lineOffset come from the same q0 call on scale, so they are
                // equal.
                val strokeWidth = drawScope.q0(scale)
                val lineOffset = drawScope.q0(this.scale)
                val startXBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                val startYBits = java.lang.Float.floatToRawIntBits(lineOffset / 2.0f).toLong()
                val start = (startXBits shl 32) or (startYBits and 4294967295L)
                // The end x is the float in the high 32 bits of drawScope.f().
                val endX = java.lang.Float.intBitsToFloat((drawScope.f() shr 32).toInt())
                val endY = drawScope.q0(this.scale) / 2.0f
                val endXBits = java.lang.Float.floatToRawIntBits(endX).toLong()
                val endYBits = java.lang.Float.floatToRawIntBits(endY).toLong()
                DrawScope.r0(drawScope, this.origin, start, (endXBits shl 32) or (endYBits and 4294967295L), strokeWidth, 0, 0, 496)
                return Unit
            }
            else -> {
                // Vertical line across the full height, half a stroke from the left
                val drawScope = value as DrawScope
                val strokeWidth = drawScope.q0(scale)
                val lineOffset = drawScope.q0(this.scale)
                val startXBits = java.lang.Float.floatToRawIntBits(lineOffset / 2.0f).toLong()
                val startYBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                val start = (startXBits shl 32) or (startYBits and 4294967295L)
                val endX = drawScope.q0(this.scale) / 2.0f
                // The end y is the float in the low 32 bits of drawScope.f().
                val endY = java.lang.Float.intBitsToFloat((drawScope.f() and 4294967295L).toInt())
                val endXBits = java.lang.Float.floatToRawIntBits(endX).toLong()
                val endYBits = java.lang.Float.floatToRawIntBits(endY).toLong()
                DrawScope.r0(drawScope, this.origin, start, (endXBits shl 32) or (endYBits and 4294967295L), strokeWidth, 0, 0, 496)
                return Unit
            }
        }
    }
}
