// Stand-ins for Compose UI's software keyboard controller and its composition local under invented names.
package app.platform

typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

val LocalKeyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController
