// Stand-in for Compose's IntSize under its obfuscated name: a = width in the high, height in the low 32 bits; the
// companion's b compares two packed sizes.
package u4

class s_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second
    }
}
