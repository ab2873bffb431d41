// Stand-in for Compose foundation's text layout result proxy under an obfuscated name: a = the layout (see
// h4/f0_2.kt); d maps a position in the field to one in the text's layout (the same position: the field adds no
// decoration offset on this host).
package P2

class h1_2(@JvmField val a: h4.f0_2) {
    fun d(position: Long): Long = position
}
