// Stand-in for the Compose runtime's DisposableEffectScope under an obfuscated name.
package k3

typealias L_2 = androidx.compose.runtime.DisposableEffectScope
