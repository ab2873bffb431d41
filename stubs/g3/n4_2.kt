// Stand-in for material3's SnackbarHostState under its obfuscated name: the real type.
package g3

typealias n4_2 = androidx.compose.material3.SnackbarHostState
