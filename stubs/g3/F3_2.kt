// Stand-in for material's content color under an obfuscated name: the packed color and its kind.
package g3

data class F3_2(@JvmField val a: Long, @JvmField val b: Int)
