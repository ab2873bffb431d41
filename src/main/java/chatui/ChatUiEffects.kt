package chatui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Slides the scroll button out by its full height (kind 0). */
class ExitOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int) = height
}

/** Shows the loading indicator once loading has lasted half a second; it hides when loading ends. */
class LoadingDelayEffect(
    private val isLoading: Boolean,
    private val messages: ImmutableList<ChatMessageUi>,
    private val showIndicator: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isLoading) {
            showIndicator.value = false
            return
        }
        delay(500)
        showIndicator.value = messages.isEmpty()
    }
}

/**
 * Follows new messages: when the count grows and following is [enabled], the list scrolls to the last one if it was
 * at the bottom ([scrollCheck]) or a scroll waits ([pendingScroll]).
 */
class ScrollEffect(
    private val messageCount: Int,
    private val enabled: Boolean,
    private val listState: LazyListState,
    private val lastCount: MutableIntState,
    private val hasScrolled: MutableState<Boolean>,
    private val pendingScroll: MutableState<Boolean>,
    private val scrollCheck: State<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grew = messageCount > lastCount.intValue
        lastCount.intValue = messageCount
        if (!grew || !enabled || messageCount == 0) return
        if (scrollCheck.value || pendingScroll.value || !hasScrolled.value) {
            listState.animateScrollToItem(messageCount - 1)
            hasScrolled.value = true
            pendingScroll.value = false
        }
    }
}

/** The chat sheet's parts. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object SheetComposables {
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}
