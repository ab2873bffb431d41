// Stand-in for the Compose runtime's ProvidedValue under an obfuscated name.
package k3

typealias E0_2 = androidx.compose.runtime.ProvidedValue<*>
