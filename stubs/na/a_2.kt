// Stand-in for kotlin's mutableListOf under an obfuscated name.
package na

object a_2 {
    @JvmStatic
    fun <T> K(elements: Array<T>): MutableList<T> = mutableListOf(*elements)
}
