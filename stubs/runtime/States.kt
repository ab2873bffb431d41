// Stand-in for the Compose runtime's snapshot state types under decompiled names: the real ones.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias State<T> = androidx.compose.runtime.State<T>
