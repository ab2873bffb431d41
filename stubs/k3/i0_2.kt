// Stand-in for the Compose runtime's MutableState under its obfuscated name: the real type.
package k3

typealias i0_2<T> = androidx.compose.runtime.MutableState<T>
