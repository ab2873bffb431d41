// Stand-in for a zoomable viewer's state and controller (an image-viewer library) under invented names: the current
// scale and page, and a controller that its listeners register with while it is active.
package viewer

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.layer.GraphicsLayer

class ViewerState(val scale: State<Number>, val page: Page) {
    class Page(val layer: GraphicsLayer?)
}

interface ControllerListener

class ControllerState {
    val registry = Registry()
    val active = mutableStateOf(false)

    class Registry {
        val listeners = LinkedHashSet<ControllerListener>()

        fun register(listener: ControllerListener) {
            listeners += listener
        }

        fun unregister(listener: ControllerListener) {
            listeners -= listener
        }
    }
}

/** Records a viewer page's drawing. */
fun interface ViewerRecorder {
    fun record(scope: androidx.compose.ui.graphics.drawscope.DrawScope, page: ViewerState.Page, layer: GraphicsLayer?)
}
