// Stand-ins for Compose's State and a snapshot's change recorder under invented names.
package state

typealias StateValue = androidx.compose.runtime.State<Any?>
typealias ValueSource = androidx.compose.runtime.State<Any?>

fun interface ChangeRecorder {
    fun record(element: Any?)
}
