package app.chat.ui2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import state.RichTextState

// Builds the block that runs [block] on the state's transform scope while holding its mutex.
internal fun collectTransform(
    state: RichTextState,
    priority: MutatePriority,
    block: suspend TransformReceiver.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    state.mutex.mutateWith(state.transformScope, priority) { block() }
}
