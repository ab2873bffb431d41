// Stand-in for Compose's Alignment.Vertical under an obfuscated name.
package w3

typealias i_2 = androidx.compose.ui.Alignment.Vertical
