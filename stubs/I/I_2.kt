// Stand-in for a component holder under an obfuscated name: x is its component context.
package I

class I_2(@JvmField val x: C8.d_2)
