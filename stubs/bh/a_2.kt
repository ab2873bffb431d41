// Stand-in for a list builder under an obfuscated name: m adds a pair of values, Y is the list.
package bh

class a_2 {
    @JvmField
    val Y = ArrayList<Any?>()

    fun m(first: Any?, second: Any?) {
        Y += first to second
    }
}
