// Stand-in for Compose UI's resolved text direction under an invented name.
package direction

typealias TextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
