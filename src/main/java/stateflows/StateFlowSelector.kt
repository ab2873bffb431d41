/*
 * Maps each voice state the flow holds to one property chosen by kind.
 */
package stateflows

import app.voice.VoiceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** One property of the voice state, as a flow: 3 the connection. */
class StateFlowSelector(private val state: StateFlow<VoiceState>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.collect {
            collector.emit(
                when (kind) {
                    // Kind 3 yields the connection; any other kind throws once the first state
                    // arrives, not at construction.
                    3 -> it.connection
                    else -> throw IllegalArgumentException("kind $kind")
                },
            )
        }
    }
}
