// Stand-in for Compose's WindowInsets under its obfuscated name: the real type.
package F2

typealias Z0_2 = androidx.compose.foundation.layout.WindowInsets
