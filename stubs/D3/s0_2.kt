// Stand-in for Compose's TransformOrigin under its obfuscated name: i packs the x and y fractions as float bits.
package D3

object s0_2 {
    @JvmStatic
    fun i(x: Float, y: Float): Long = (y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32)
}
