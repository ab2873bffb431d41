// Stand-in for Compose's LayoutCoordinates under an invented name.
package nodes

typealias LayoutCoordinatesNode = androidx.compose.ui.layout.LayoutCoordinates
