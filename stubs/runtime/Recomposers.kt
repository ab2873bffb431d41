// Stand-in for the Compose runtime's recomposer state under invented names: its lock, the cause it was closed with
// and its run state.
package runtime

import kotlinx.coroutines.flow.MutableStateFlow

enum class RunState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class ChatState {
    val lock = Any()

    var closeCause: Throwable? = null

    val state = MutableStateFlow(RunState.Idle)
}
