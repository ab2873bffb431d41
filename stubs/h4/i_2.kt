// Stand-in for Compose's AnnotatedString under its obfuscated name: its text (also as Y).
package h4

data class i_2(@JvmField val text: String) {
    val Y: String get() = text
}
