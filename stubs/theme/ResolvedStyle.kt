// Stand-in for Compose's resolved text style under an invented name.
package theme

typealias ResolvedStyle = androidx.compose.ui.text.TextStyle
