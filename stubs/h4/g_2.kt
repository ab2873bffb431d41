// Stand-in for a text range with its item under an obfuscated name: b = start, c = end (exclusive).
package h4

data class g_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
