// Stand-in for an animated-appearance scope under an invented name: the animated height of what appears.
package animation

import androidx.compose.runtime.State

class AppearanceScope(val height: State<Number>)
