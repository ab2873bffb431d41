package app.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import app.compose.ComposableDispatcher
import app.cameracallback.CallbackSet
import app.camera.CameraConfig
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.input.pointer.pointerInput
import app.action.ClickAction
import app.compose.ComposableThunk
import app.compose.DrawContent
import app.compose.endRestart
import app.lifecycle.GestureLayerState
import app.offset.OffsetValueBox
import composable.compose

object ComposeUtils {
    /**
     * The camera's gestures over its [content]: while [enabled], a tap keeps its position in [tapOffset] and runs
     * [onTap], and a pinch zooms [state] and hands the zoom reached to [onZoom].
     */
    @JvmStatic
    fun CameraGestureLayer(
        state: GestureLayerState, enabled: Boolean, tapOffset: OffsetValueBox, content: Function2<*, *, *>, onTap: ClickAction,
        onZoom: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1209718326)
        @Suppress("UNCHECKED_CAST")
        val zoomed = onZoom as (Float) -> Any?
        compose(restart) {
            val gestures = if (!enabled) Modifier else Modifier
                .pointerInput(state) { detectTransformGestures { _, _, zoom, _ -> state.zoomBy(zoom); zoomed(state.zoom) } }
                .pointerInput(tapOffset) { detectTapGestures { tapOffset.value = it; onTap.invoke() } }
            Box(Modifier.fillMaxSize().then(gestures)) { DrawContent(content) }
        }
        endRestart(restart, ComposableThunk(state, enabled, tapOffset, content, onTap, onZoom, changed))
    }

    /** The preview of the camera [config] names, with Capture, which runs the callbacks' capture. */
    @JvmStatic
    fun CameraPreview(config: CameraConfig, callbacks: CallbackSet, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1775164484)
        compose(restart) {
            Column(modifier) {
                Text(config.name)
                TextButton({ callbacks.onCapture.invoke() }) { Text("Capture") }
            }
        }
        endRestart(restart, ComposableDispatcher(config, modifier, callbacks, changed, 2))
    }

    /** [content], with a snackbar in [host] for each message [messages] sends. */
    @JvmStatic
    fun SnackbarFlowHost(messages: Flow<*>, host: SnackbarHostState, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-2013960343)
        compose(restart) {
            LaunchedEffect(messages, host) { messages.collect { host.showSnackbar(it.toString()) } }
            Column {
                DrawContent(content)
                SnackbarHost(host)
            }
        }
        endRestart(restart, ComposableDispatcher(messages, host, content, changed, 8))
    }
}
