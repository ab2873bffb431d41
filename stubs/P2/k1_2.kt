// Stand-in for a text selection's layout state under an obfuscated name: a holds the latest layout result and b the
// text it should have been made from; the companion's c clamps a range to that layout's text (null when empty).
package P2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class k1_2(@JvmField val b: h4.i_2) {
    @JvmField
    val a: MutableState<h4.f0_2?> = mutableStateOf(null)

    companion object {
        @JvmStatic
        fun c(range: h4.g_2, layout: h4.f0_2): h4.g_2? {
            val length = layout.a.a.text.length
            val start = range.b.coerceIn(0, length)
            val end = range.c.coerceIn(0, length)
            return if (start < end) h4.g_2(range.a, start, end) else null
        }
    }
}
