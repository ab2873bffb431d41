// Stand-in for Compose animation's AnimatedVisibilityScope under an obfuscated name.
package u2

typealias F_2 = androidx.compose.animation.AnimatedVisibilityScope
