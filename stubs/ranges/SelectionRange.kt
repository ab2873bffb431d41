// Stand-in for Compose's TextRange under an invented name.
package ranges

typealias SelectionRange = androidx.compose.ui.text.TextRange
