package app.lifecycle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** The zoom a camera's gesture layer has reached, from 1 up to [maxZoom]. */
class GestureLayerState(val maxZoom: Float = 8f) {
    var zoom: Float by mutableFloatStateOf(1f)
        private set

    fun zoomBy(factor: Float) {
        zoom = (zoom * factor).coerceIn(1f, maxZoom)
    }
}
