// Stand-in for Compose foundation's MutatePriority under an obfuscated name.
package x2

typealias o0_2 = androidx.compose.foundation.MutatePriority
