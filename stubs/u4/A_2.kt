// Stand-in for a packed position under an obfuscated name (a: x in the high, y in the low 32 bits).
package u4

class A_2(@JvmField val a: Long)
