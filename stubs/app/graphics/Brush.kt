// Stand-in for Compose's Brush under an invented name.
package app.graphics

typealias Brush = androidx.compose.ui.graphics.Brush
