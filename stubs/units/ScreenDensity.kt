// Stand-in for Compose UI's Density under an invented name.
package units

typealias ScreenDensity = androidx.compose.ui.unit.Density
