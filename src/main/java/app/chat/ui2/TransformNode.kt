/*
 * Wraps a suspending pointer-input node that runs handleTransformGestures for this node, and
 * delegates to it in init so that it receives pointer events. The node's properties hold the
 * current state, transform, forceUpdate flag and stop callback, and only updateState changes them.
 */
package app.chat.ui2

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import kotlinx.coroutines.channels.Channel
import state.RichTextState

internal class TransformNode(
    state: RichTextState,
    transform: (RichTextState) -> String,
    forceUpdate: Boolean,
    onTransformStopped: () -> Unit
) : DelegatingNode(), CompositionLocalConsumerModifierNode {

    var state: RichTextState = state
        private set

    var transform: (RichTextState) -> String = transform
        private set

    var forceUpdate: Boolean = forceUpdate
        private set

    var onTransformStopped: () -> Unit = onTransformStopped
        private set

    val inputHandler = LatexCallbackHandler(this, 0)

    val outputHandler = LatexCallbackHandler(this, 1)

    /**
     * Unbounded, so sending on it never suspends for lack of buffer space.
     */
    val channel = Channel<Unit>(Channel.UNLIMITED)

    val stateFlow = SuspendingPointerInputModifierNode { handleTransformGestures(this@TransformNode) }

    init {
        delegate(stateFlow)
    }

    // Pointer handling restarts only when the state or the forceUpdate flag changes.
    fun updateState(
        state: RichTextState,
        transform: (RichTextState) -> String,
        forceUpdate: Boolean,
        onTransformStopped: () -> Unit
    ) {
        // These are assigned before the equality check, so new lambdas take effect even when no
        // reset happens.
        this.transform = transform
        this.onTransformStopped = onTransformStopped

        if (this.state == state && this.forceUpdate == forceUpdate) return
        this.state = state
        this.forceUpdate = forceUpdate
        // This cancels the running gesture handler so that it restarts against the new state or
        // flag.
        stateFlow.resetPointerInputHandler()
    }
}
