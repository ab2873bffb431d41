// Stand-in for a holder under an obfuscated name: Y is what it holds.
package A5

class b_2(@JvmField val Y: Any?)
