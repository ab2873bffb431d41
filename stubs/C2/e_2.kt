// Stand-in for Compose's AsyncTypefaceCache under its obfuscated name: x = the recent results, Y = the permanent
// ones, Z = the lock; G records a load result for a font.
package C2

class e_2() {
    /** As the pager's snap provider (kept by C2.k_2): the pager state, its snap layout info and snap position. */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: L2.J_2, layoutInfo: L2.m_2, snapLayout: L2.C) : this()

    @JvmField
    val x = s2.x_2<Any?, Any?>(16)

    @JvmField
    val Y = s2.P_2<Any?, Any?>()

    @JvmField
    val Z = ha.C()

    companion object {
        @JvmStatic
        fun G(cache: e_2, font: l4.o_2, loader: l4.PlatformFontLoader, result: Any?) {
            synchronized(cache.Z) { cache.x.d(l4.j_2(font), l4.i_2(result)) }
        }
    }
}
