// Stand-in for the Compose runtime's MutableState under an invented name.
package app.runtime

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
