// Stand-in for a graphics layer's animated values under an invented name: its alpha and scale, as Compose state.
package visual

import androidx.compose.runtime.mutableFloatStateOf

class LayerState(alpha: Float = 1f, scale: Float = 1f) {
    val alpha = mutableFloatStateOf(alpha)
    val scale = mutableFloatStateOf(scale)
}
