// Stand-in for Compose's Rect under an invented name.
package app.geometry

typealias Rect = androidx.compose.ui.geometry.Rect
