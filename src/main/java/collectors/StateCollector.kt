package collectors

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Collects the values of app/chat2/FlowCollectCoroutine's source (kind 3) into [state], for the view [target]. */
class StateCollector(val kind: Int, val state: MutableState<Any?>, val target: view.ViewTarget) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
