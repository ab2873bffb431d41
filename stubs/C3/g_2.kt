// Stand-in for Compose's Rect under its obfuscated name: a = left, b = top, c = right, d = bottom; e_3 is the empty
// rectangle.
package C3

data class g_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    companion object {
        @JvmField
        val e_3 = g_2(0f, 0f, 0f, 0f)
    }
}
