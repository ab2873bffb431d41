// Stand-ins for Compose UI's Rect and Size under invented names: a rectangle's edges, and a size packed as a Long.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun isEmpty(): Boolean = left >= right || top >= bottom

    /** The top-left corner as a packed Offset (x in the high 32 bits, y in the low, as float bits). */
    fun topLeft(): Long = Offsets.pack(left, top)

    fun bottomRight(): Long = Offsets.pack(right, bottom)
}

/** Compose's Offset arithmetic on packed offsets. */
object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun y(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun minus(offset: Long, other: Long): Long = pack(x(offset) - x(other), y(offset) - y(other))

    @JvmStatic
    fun distance(offset: Long): Float = kotlin.math.sqrt(x(offset) * x(offset) + y(offset) * y(offset))
}

class PackedSize(val packed: Long)
