// Stand-in for Compose's PlatformFontLoader as the font resolver reaches it: b loads a font's typeface.
package l4

fun interface PlatformFontLoader {
    fun b(font: o_2): Any?
}
