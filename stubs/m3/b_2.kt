// Stand-in for Compose's MutableVector list view under its obfuscated name: x = the vector it shows.
package m3

class b_2(@JvmField val x: e_2) : AbstractList<Any?>() {
    override val size: Int get() = x.Z

    override fun get(index: Int): Any? = x.x[index]
}
