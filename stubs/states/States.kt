// Stand-ins for the Compose runtime's MutableState under invented names.
package states

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias MutableStateValue<T> = androidx.compose.runtime.MutableState<T>
