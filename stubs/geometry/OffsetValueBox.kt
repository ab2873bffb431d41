// Stand-in for Compose's Offset (a value class) boxed, under an invented name: x in the high and y in the low 32 bits.
package geometry

class OffsetValueBox(val packed: Long) {
    val x: Float get() = Float.fromBits((packed ushr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())
}
