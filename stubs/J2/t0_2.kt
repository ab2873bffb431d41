// Stand-in for a lazy layout's items as its semantics read them, under an obfuscated name: e = the count, f = an item.
package J2

class t0_2(private val items: List<Any?>) {
    fun e(): Int = items.size

    fun f(index: Int): Any? = items[index]
}
