// Stand-in for Compose foundation's OverscrollEffect under an obfuscated name.
package x2

typealias t_2 = androidx.compose.foundation.OverscrollEffect
