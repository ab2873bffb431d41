// Stand-in for Compose's resource font under its obfuscated name: b = weight, c = style (0 normal, 1 italic),
// e = loading strategy (0 blocking, 1 optional local, 2 async), name = the font resource it loads.
package l4

data class O_2(@JvmField val name: String, @JvmField val b: H_2, @JvmField val c: Int, @JvmField val e: Int) : o_2
