// Stand-in for Compose UI's Rect under an invented name.
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
