// Stand-in for Compose's MutableVector under its obfuscated name: x = the backing array, Z = the size, b = add.
package m3

class e_2(@JvmField var Z: Int, @JvmField var x: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    fun b(element: Any?) {
        if (Z == x.size) x = x.copyOf(maxOf(16, Z * 2))
        (x as Array<Any?>)[Z++] = element
    }

    /** Removes and gives the last element, or null when empty. */
    @Suppress("UNCHECKED_CAST")
    fun pop(): Any? = if (Z == 0) null else (x as Array<Any?>).let { val last = it[--Z]; it[Z] = null; last }
}
