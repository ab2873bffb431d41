// Stand-in for Compose's Offset under an invented name.
package app.geometry

typealias Offset = androidx.compose.ui.geometry.Offset
