// Stand-in for Compose's RoundRect under its obfuscated name: a = left, b = top, c = right, d = bottom; e, f, g, h are
// the top-left, top-right, bottom-right and bottom-left corner radii, x in the high and y in the low 32 bits.
package C3

data class i_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
)
