// Stand-in for Compose foundation's Orientation under an obfuscated name.
package B2

typealias G0_2 = androidx.compose.foundation.gestures.Orientation
