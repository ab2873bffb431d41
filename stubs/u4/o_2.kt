// Stand-in for Compose's IntOffset under its obfuscated name: a holds x in the high and y in the low 32 bits.
package u4

class o_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun x(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun y(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun pack(x: Int, y: Int): Long = (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)

        /** The sum of two packed offsets. */
        @JvmStatic
        fun d(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))
    }
}
