// Stand-in for Compose's typeface-cache key under its obfuscated name: the font.
package l4

data class j_2(@JvmField val font: o_2)
