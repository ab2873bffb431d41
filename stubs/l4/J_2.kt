// Stand-in for Compose's generic FontFamily under its obfuscated name: A0 is the family name.
package l4

class J_2(@JvmField val A0: String)
