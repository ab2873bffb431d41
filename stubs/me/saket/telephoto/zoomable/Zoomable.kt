// Stand-in for the telephoto zoomable-image library (an Android library that no jar serves): the image is drawn by
// coil3, scaled by the state's zoom, which a double tap cycles between 1 and 2.
package me.saket.telephoto.zoomable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImage

/**
 * Shows a coil3 image scaled by a shared zoom value that double taps toggle; unlike telephoto,
 * this stub has no pinch zoom or panning.
 */
class ZoomableState {
    val zoom = mutableFloatStateOf(1f)
}

class ZoomableImageState(val zoomableState: ZoomableState)

class ZoomableImageSource(val model: Any?, val imageLoader: ImageLoader) {
    companion object
}

fun interface DoubleClickToZoomListener {
    fun onDoubleClick(state: ZoomableState, centroid: Offset)

    companion object {
        // The tap point is ignored, so zoom grows from the image's centre.
        fun cycle() = DoubleClickToZoomListener { state, _ -> state.zoom.floatValue = if (state.zoom.floatValue > 1f) 1f else 2f }
    }
}

@Composable
fun rememberZoomableState() = remember { ZoomableState() }

@Composable
fun rememberZoomableImageState(zoomableState: ZoomableState) = remember(zoomableState) { ZoomableImageState(zoomableState) }

@Composable
fun ZoomableImage(
    image: ZoomableImageSource, contentDescription: String?, modifier: Modifier, state: ZoomableImageState, alpha: Float,
    colorFilter: ColorFilter?, alignment: Alignment, contentScale: ContentScale, gesturesEnabled: Boolean,
    onClick: ((Offset) -> Unit)?, onLongClick: ((Offset) -> Unit)?, clipToBounds: Boolean, onDoubleClick: DoubleClickToZoomListener,
) {
    val zoom = state.zoomableState.zoom
    val gestures = if (!gesturesEnabled) Modifier else Modifier.pointerInput(state) {
        detectTapGestures(onTap = onClick, onLongPress = onLongClick, onDoubleTap = { onDoubleClick.onDoubleClick(state.zoomableState, it) })
    }
    AsyncImage(
        image.model, contentDescription, image.imageLoader,
        modifier.then(gestures).graphicsLayer { scaleX = zoom.floatValue; scaleY = zoom.floatValue; clip = clipToBounds },
        alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter,
    )
}
