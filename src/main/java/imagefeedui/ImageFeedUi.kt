package imagefeedui

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.AbstractComposeDecoder as D
import app.effects.ImageFeedComponent
import app.imagefeed.AgeConfirmed
import app.imagefeed.AgeVerificationDismissed
import app.imagefeed.LightboxAnimateClicked
import app.imagefeed.LightboxCloseClicked
import app.imagefeed.LightboxPromptSubmitted
import app.imagefeed.LightboxRemixClicked
import composable.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/** The feed's age gate dismissed (kind 0), or its error dialog closed (1). */
class ComponentAction(private val component: ImageFeedComponent, val kind: Int) : actions.ClickAction {
    override fun invoke(): Any? = if (kind == 1) component.clearError() else component.onEvent(AgeVerificationDismissed)
}

/** The age gate's answer (kind 0): the birth year the user gave. */
class ComponentCallback(private val component: ImageFeedComponent, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(birthYear: Any?): Any? = component.onEvent(AgeConfirmed(birthYear as Int))
}

/** Whether the list has scrolled past its first item (kind 0), which shows the scroll-to-top button. */
class ScrollStateCheck(private val listState: LazyListState, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = listState.firstVisibleItemIndex > 0
}

/** The scroll-to-top button's click: scrolls the list back to its first item. */
class ScrollToTop(private val scope: CoroutineScope, private val listState: LazyListState, val kind: Int) : actions.ClickAction {
    override fun invoke(): Any? = scope.launch { listState.animateScrollToItem(0) }
}

/** Hands each new first visible index of the list to the latest onScroll. */
@Suppress("UNCHECKED_CAST")
class ScrollObserver(private val listState: LazyListState, private val onScroll: State<*>, private val completion: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBlock(continuation) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex }.distinctUntilChanged().collect {
            (onScroll.value as Function1<Any?, Any?>)(it)
        }
    }
}

/**
 * Asks for the next page when the list shows its last [threshold] items and the feed has grown since the last ask
 * ([lastCount]); the latest onReachEnd is called.
 */
class ScrollEffect(
    private val feedResult: results.LoadResult, private val scope: CoroutineScope, private val lastCount: runtime.IntState,
    private val listState: LazyListState, private val threshold: Int, private val onReachEnd: State<*>, private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? = suspendBlock(continuation) {
        androidx.compose.runtime.snapshotFlow { listState.layoutInfo }.collect { info ->
            val total = info.totalItemsCount
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@collect
            if (feedResult is results.Success && total > lastCount.intValue && last >= total - threshold) {
                lastCount.intValue = total
                (onReachEnd.value as () -> Any?)()
            }
        }
    }
}

/** Focuses the prompt field when the feed's effect asks for it, and clears the focus when it dismisses. */
class FocusEffect(
    private val effect: imagefeed.ImageFeedEffect, private val focusManager: focus.FocusManager, private val focusRequester: focus.FocusRequester,
    private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBlock(continuation) {
        when (effect) {
            app.imagefeed.ImageFeedEffect.Ready -> runCatching { focusRequester.requestFocus() }
            app.imagefeed.ImageFeedEffect.Dismiss -> focusManager.clearFocus()
        }
    }
}

/** Opens the detail sheet on the focused post. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class OpenDetailEffect(private val state: imagefeed.ImageFeedState, private val sheetState: SheetState, private val completion: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBlock(continuation) {
        if (state.detail != null) sheetState.show()
    }
}

/** Each failed download asks for the storage permission when it is missing, else shows the failure in the snackbar. */
class DownloadEffect(
    private val requests: SharedFlow<Any?>, private val snackbarHost: androidx.compose.material3.SnackbarHostState,
    private val context: Context, private val launcher: w1.m_2, private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBlock(continuation) {
        requests.collect { failed ->
            val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) launcher.launch(permission)
            else snackbarHost.showSnackbar(failed.toString())
        }
    }
}

/** The connection indicator's content for a status. */
object IndicatorContents {
    @JvmField val content: Function4<Any?, Any?, Any?, Any?, Any?> = { _, status, composer, _ ->
        compose(composer as Composer) {
            if (status != imagestate.ConnectionStatus.CONNECTED) Text(status.toString().lowercase(), Modifier.padding(8.dp))
        }
    }
}

/** The detail sheet: the focused post's prompt, a prompt field, and its send, animate, remix and close buttons. */
class DetailSheetContent(
    private val state: imagefeed.ImageFeedState, private val onBack: functions.Action, private val screenScope: theme.ScreenScope,
    private val detail: imagestate.ImageDetail, private val onDetailEvent: Function1<Any?, Any?>, private val onEvent: Function1<Any?, Any?>,
    private val scope: CoroutineScope, private val listState: LazyListState,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(column: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            var prompt by remember { mutableStateOf("") }
            val image = detail.media.image
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(image.prompt)
                OutlinedTextField(prompt, { prompt = it }, Modifier.fillMaxWidth(), placeholder = { Text("Describe a change") })
                Row {
                    TextButton({ onEvent(LightboxPromptSubmitted(prompt)) }, enabled = prompt.isNotBlank()) { Text("Send") }
                    TextButton({ onEvent(LightboxAnimateClicked(image, prompt.ifBlank { null })) }) { Text("Animate") }
                    TextButton({ onEvent(LightboxRemixClicked(image.prompt)) }) { Text("Remix") }
                    TextButton({ onEvent(LightboxCloseClicked) }) { Text("Close") }
                }
            }
        }
        return Unit
    }
}

/** The feed under the detail sheet. */
class FeedSheetBody(
    private val screenScope: theme.ScreenScope, private val state: imagefeed.ImageFeedState, private val onEvent: Function1<Any?, Any?>,
    private val listState: LazyListState, private val contentPadding: layout.FixedPadding, private val scrollBehavior: scrolling.ScrollBehavior,
    private val detail: imagestate.ImageDetail, private val onDetailEvent: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        D.feedContent(screenScope, state, onEvent, listState, contentPadding, Modifier, { _: Any?, _: Any? -> Unit }, composer as Composer, 0)
        return Unit
    }
}

/** Runs [block] as the body of a decompiled suspend lambda: [continuation] resumes when it is done. */
@Suppress("UNCHECKED_CAST")
internal fun suspendBlock(continuation: Any?, block: suspend () -> Unit): Any? =
    (block as Function1<Any?, Any?>).invoke(continuation)
