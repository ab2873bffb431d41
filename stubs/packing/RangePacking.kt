// Stand-in for Compose UI's TextRange packing under an invented name: start in the upper 32 bits, end in the lower.
package packing

object RangePacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
