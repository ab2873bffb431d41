package tooltip

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import material.TooltipHandle
import kotlin.coroutines.Continuation

/** Shows the tooltip while [visible], and dismisses it otherwise. */
class TooltipVisibilityEffect(val visible: Boolean, val state: TooltipHandle, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) state.show() else state.dismiss()
    }
}

/**
 * Once the tooltip shows, tells the current shown callback (once a showing, though the effect restarts as the
 * visibility it is keyed on catches up), and dismisses it after [duration] milliseconds.
 */
class TooltipDismissEffect(
    val state: TooltipHandle, val duration: Long, val shownCallback: State<() -> Unit>, val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isVisible()) {
            if (!state.announced) {
                state.announced = true
                shownCallback.value()
            }
            delay(duration)
            state.dismiss()
        }
    }
}
