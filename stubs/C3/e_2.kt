// Stand-in for Compose's Offset under its obfuscated name: a = x in the high, y in the low 32 bits, as float bits.
package C3

data class e_2(@JvmField val a: Long)
