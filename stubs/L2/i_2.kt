// Stand-in for Compose foundation's measured lazy item under an obfuscated name: c = its placeables, l = their
// offsets (x, y pairs), n = the main-axis size it is mirrored in when i (reverse layout) is set, j = whether it is
// laid out vertically, d = the visual offset added to each placement (packed ints); n is Int.MIN_VALUE until it is
// positioned.
package L2

class i_2(
    @JvmField val c: List<U3.A0_2>,
    @JvmField val l: IntArray,
    @JvmField var n: Int = Int.MIN_VALUE,
    @JvmField val i: Boolean = false,
    @JvmField val j: Boolean = true,
    @JvmField val d: Long = 0L,
)
