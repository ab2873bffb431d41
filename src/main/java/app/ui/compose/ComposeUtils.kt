package app.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.action.ClickAction
import app.chat.ScreenLambda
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

    /** [text] as a title; recomposed by ScreenLambda kind 0. */
    @JvmStatic
    fun TitleText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1930284585)
        compose(restart) { Text(text, modifier, style = MaterialTheme.typography.titleLarge) }
        endRestart(restart, ScreenLambda(text, modifier, changed, 0))
    }
}
