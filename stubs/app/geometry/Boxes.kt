// Stand-ins for Compose's Offset boxed (see geometry/OffsetValueBox.kt) and a bounds Rect under invented names.
package app.geometry

typealias OffsetValueBox = geometry.OffsetValueBox

typealias SizeValueBox = androidx.compose.ui.geometry.Rect
