// Stand-in for kotlin's mutableListOf and listOf under an obfuscated name.
package na

object a_2 {
    @JvmStatic
    fun <T> K(elements: Array<T>): MutableList<T> = mutableListOf(*elements)

    @JvmStatic
    fun <T> J(elements: Array<T>): List<T> = listOf(*elements)
}
