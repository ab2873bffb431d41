package state

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** How a rich-text block (a formula, a code block) is zoomed, moved and turned by the user's gestures. */
class RichTextState {
    val zoom = mutableFloatStateOf(1f)
    val pan = mutableStateOf(Offset.Zero)
    val rotation = mutableFloatStateOf(0f)

    /** Transformations run one at a time. */
    val mutex = MutatorMutex()

    val transformScope: TransformScope = object : TransformScope {
        override fun transformBy(zoomChange: Float, panChange: Offset, rotationChange: Float) {
            zoom.floatValue *= zoomChange
            pan.value += panChange
            rotation.floatValue += rotationChange
        }
    }
}
