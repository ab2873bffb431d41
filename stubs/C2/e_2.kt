// Stand-in for Compose's AsyncTypefaceCache under its obfuscated name: x = the recent results, Y = the permanent
// ones, Z = the lock; G records a load result for a font.
package C2

class e_2 {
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
