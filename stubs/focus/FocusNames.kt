// Other names of Compose UI's FocusManager and FocusRequester.
package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
