// Stand-in for a lazy layout's placement source under an obfuscated name: a gives each item's offset by index.
package P2

class z0_2(@JvmField val a: List<Function0<u4.o_2>?>)
