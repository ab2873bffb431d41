// Stand-in for an extent limit under an obfuscated name: K0 is the limit.
package fe

class q_2(@JvmField val K0: Float)
