// Stand-in for the Compose runtime's MutableState under its decompiled name: the real type.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
