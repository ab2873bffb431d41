// Stand-in for Compose's font-list FontFamily under its obfuscated name: A0 are its fonts.
package l4

class u(@JvmField val A0: List<o_2>)
