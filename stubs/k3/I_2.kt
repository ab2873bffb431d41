// Stand-in for the Compose runtime's State under an obfuscated name.
package k3

typealias I_2<T> = androidx.compose.runtime.State<T>
