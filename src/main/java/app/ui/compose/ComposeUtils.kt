package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import app.compose.ComposableDispatcher
import app.cameracallback.CallbackSet
import app.camera.CameraConfig
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.action.ClickAction
import app.chat.AttachmentLambda
import app.chat.ScreenLambda
import app.chat.SectionLambda
import app.chat3.ChoiceListState
import app.chat3.RichTextStyle
import app.compose.ComposableThunk
import app.compose.DrawContent
import app.compose.endRestart
import app.lifecycle.GestureLayerState
import app.offset.OffsetValueBox
import composable.compose
import spacing.SpacingSpec
import app.chat.ComponentLambda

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

    /** The text [content] shows, in a box with [modifier] (a lazy item's, animated). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun TextLines(content: content.TextContent, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) { Box(modifier) { DrawContent(content) } }

    /** [text] as a title; recomposed by ScreenLambda kind 0. */
    @JvmStatic
    fun TitleText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1930284585)
        compose(restart) { Text(text, modifier, style = MaterialTheme.typography.titleLarge) }
        endRestart(restart, ScreenLambda(text, modifier, changed, 0))
    }

    /**
     * The [response]'s text under [content], outlined [borderWidth] dp wide while [selected]; a click runs [onClick].
     * Recomposed by SectionLambda kind 0.
     */
    @JvmStatic
    fun ChoiceItem(
        response: RichTextStyle, selected: Boolean, modifier: Modifier, borderWidth: Float, onClick: actions.ClickAction,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restart = composer.startRestartGroup(-606387417)
        compose(restart) {
            val outline = if (selected) Modifier.border(borderWidth.dp, MaterialTheme.colorScheme.primary) else Modifier
            Column(modifier.then(outline).clickable { onClick.invoke() }.padding(8.dp)) {
                DrawContent(content)
                Text(response.message)
            }
        }
        endRestart(restart, SectionLambda(response, selected, modifier, borderWidth, onClick, content, changed, defaults))
    }

    /** [content] in a row [height] dp high that scrolls sideways with [state], its children spaced by [spacing]. */
    @JvmStatic
    fun ChoiceList(
        height: Float, state: ChoiceListState, modifier: Modifier, spacing: SpacingSpec, content: Function2<*, *, *>,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1377405013)
        compose(restart) {
            Row(modifier.height(height.dp).horizontalScroll(state.scroll), spacing) { DrawContent(content) }
        }
        endRestart(restart, AttachmentLambda(height, state, modifier, spacing, content, changed))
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

    /** [text] as a block of body text; recomposed by ComponentLambda kind 0. */
    @JvmStatic
    fun TextBlock(text: String, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1524409712)
        compose(restart) { Text(text, Modifier.padding(vertical = 4.dp)) }
        endRestart(restart, ComponentLambda(text, changed, 0))
    }

    /** The dialog that [owner] holds, drawn by its name; recomposed by ComponentLambda kind 4. */
    @JvmStatic
    fun DialogNavHost(owner: viewmodels.ViewModelOwner, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1780385203)
        compose(restart) { owner.dialog?.let { Text(it) } }
        endRestart(restart, ComponentLambda(owner, changed, 4))
    }
}
