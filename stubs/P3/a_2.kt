// Stand-in for Compose's NestedScrollConnection under an obfuscated name.
package P3

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
