// Stand-ins for the rich-text library's string builder (f_2, see app/richtext/RichTextBuilder.kt) and its render
// options (e_2: whether new text fades in as it streams, the delay per step and the fade's start) under obfuscated
// names; a is the options' copy with a defaults mask.
package lc

typealias f_2 = app.richtext.RichTextBuilder

data class e_2(val animate: Boolean = false, val delayMillis: Int = 0, val fadeFrom: Double = 1.0, val wrap: Boolean = true) {
    companion object {
        @JvmField
        val k = e_2()

        @JvmStatic
        fun a(base: e_2, animate: Boolean, delayMillis: Int, fadeFrom: Double, wrap: Boolean, mask: Int) = base.copy(animate, delayMillis, fadeFrom, wrap)
    }
}
