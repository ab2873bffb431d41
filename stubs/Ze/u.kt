// Stand-in for kotlin's collection functions under an obfuscated name: B0 = plus (the elements then one more),
// K0 = getOrNull.
package Ze

object u {
    @JvmStatic
    fun <T> B0(elements: Collection<T>, element: T): List<T> = elements + element

    @JvmStatic
    fun <T> K0(index: Int, list: List<T>): T? = list.getOrNull(index)
}
