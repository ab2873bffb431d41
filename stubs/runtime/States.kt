// Stand-in for the Compose runtime's State under a decompiled name: the real one (MutableState.kt has the other).
package runtime

typealias State<T> = androidx.compose.runtime.State<T>
