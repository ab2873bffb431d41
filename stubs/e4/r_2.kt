// Stand-in for a semantics node under an obfuscated name: g = its id.
package e4

class r_2(@JvmField val g: Int)
