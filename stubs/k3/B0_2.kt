// Stand-in for the Compose runtime's ProduceStateScope under its obfuscated name: the real type.
package k3

typealias B0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
