// Stand-in for Compose's AnnotatedString under its obfuscated name: its text.
package h4

data class i_2(@JvmField val text: String)
