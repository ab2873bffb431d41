// Stand-in for Compose's LayoutCoordinates under its obfuscated name.
package U3

typealias M_2 = androidx.compose.ui.layout.LayoutCoordinates
