// Stand-in for an int-keyed map under an obfuscated name: a = the value under a key.
package s2

class B_2 {
    @JvmField val map = HashMap<Int, Any?>()

    fun a(key: Int): Any? = map[key]
}
