// Stand-in for Compose's Constraints boxed under an obfuscated name: a = the packed constraints.
package u4

class b_2(@JvmField val a: Long)
