// Stand-in for an indexed item source under an obfuscated name: get = the item at an index.
package Cf

class b_2(private val items: List<Any?>) {
    fun get(index: Int): Any? = items[index]
}
