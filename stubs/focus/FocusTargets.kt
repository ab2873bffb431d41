// Stand-ins for Compose UI's focus system under invented names: a focus target node with its state, its enter and
// exit handlers and its dispatch flags; the focus owner with the focused node; the event a handler may cancel; and
// the results a custom focus move gives.
package focus

import modifier.ModifierNode
import node.LayoutBound
import node.LayoutTreeNode

enum class FocusRequestResult { None, Cancelled, Redirected }

/** A focus move as an enter or exit handler sees it; [cancel] stops the move. */
class FocusEvent(val direction: Int) {
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

/** A focus target's handlers: each gets the [FocusEvent] of a move entering or leaving it. */
class FocusHandlers {
    @JvmField var enterHandler: Any = { _: FocusEvent -> }
    @JvmField var exitHandler: Any = { _: FocusEvent -> }
}

open class FocusTargetNode(override val layoutNode: LayoutTreeNode) : ModifierNode(0x400), LayoutBound {
    @JvmField var isDispatching = false
    @JvmField var isDispatchingEnter = false
    private val handlers = FocusHandlers()
    private var state = FocusState.Inactive

    /** Called after each state change with the state before and after it. */
    var onStateChanged: (FocusState, FocusState) -> Unit = { _, _ -> }

    init {
        layoutNode.nodes.attach(this)
    }

    fun getFocusHandler(): FocusHandlers = handlers

    fun getFocusState(): FocusState = state

    fun setFocusState(previous: FocusState, next: FocusState) {
        state = next
        onStateChanged(previous, next)
    }
}

/** Asks the host window for focus; a host may refuse. */
class OwnerFocusRequester {
    var grants = true

    @Suppress("UNUSED_PARAMETER")
    fun request(direction: Any?, previouslyFocusedRect: Any?): Boolean = grants
}

class FocusHostImpl {
    private var focused: FocusTargetNode? = null
    val focusedNode: FocusTargetNode? get() = focused
    val ownerFocusRequester = OwnerFocusRequester()

    fun setFocusedNode(node: FocusTargetNode?) {
        focused = node
    }
}

/** Kind 0: reads the node's focus properties (its handlers) under the read observation of a focus request. */
class FocusNodeAction(val kind: Int, private val node: FocusTargetNode) : () -> Unit {
    override fun invoke() {
        node.getFocusHandler()
    }
}

/** Whether a handler's move to another node reports Cancelled ([cancelMode]) or Redirected (any other mode). */
object FocusStateDirection {
    const val cancelMode = 1
    @JvmField var configuredMode = 0
}
