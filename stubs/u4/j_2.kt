// Stand-in for a packed velocity under an obfuscated name (a: x in the high, y in the low 32 bits).
package u4

class j_2(@JvmField val a: Long)
