/*
 * Turns reads of sourceState into a snapshot flow and collects it with a StateCollector bound to
 * targetState and target; run suspends while that collection runs.
 */
package app.chat2

import androidx.compose.runtime.MutableState
import collectors.StateCollector
import readers.StateReader
import runtime.SnapshotStates
import view.ViewTarget

class FlowCollectCoroutine(
    val sourceState: MutableState<Any?>,
    val targetState: MutableState<Any?>,
    val target: ViewTarget
) {
    suspend fun run() {
        val flow = SnapshotStates.snapshotFlow(StateReader(sourceState, 5))
        flow.collect(StateCollector(3, targetState, target))
    }
}
