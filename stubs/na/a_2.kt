// Stand-in for kotlin's mutableListOf and listOf under an obfuscated name; and for Compose's Rect(Offset.Zero,
// size): U gives the rectangle at the origin of a packed float size.
package na

object a_2 {
    @JvmStatic
    fun <T> K(elements: Array<T>): MutableList<T> = mutableListOf(*elements)

    @JvmStatic
    fun U(size: Long): C3.g_2 = C3.g_2(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))

    @JvmStatic
    fun <T> J(elements: Array<T>): List<T> = listOf(*elements)
}
