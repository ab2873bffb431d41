/*
 * Applies the current preset selection through the owner and routes the outcome. On success, it
 * reports the saved preset, or null, to protoStore and then signals completion. On failure, it
 * emits SAVE_FAILED on the events channel, and any other result type throws
 * IllegalBranchException.
 */
package app.customize

import errors.IllegalBranchException
import kotlinx.coroutines.CoroutineScope
import outcome.FailureResultType
import outcome.SuccessResultType

class ResultHandlingCoroutine(val owner: CustomizeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
            when (val result = applySelection()) {
                is SuccessResultType -> {
                    // A null success value is reported as onSaved(null), not skipped. onSaved
                    // always runs before onFinished.
                    protoStore.onSaved(
                        (result.value as InternalPreset?)?.let { state ->
                            GrokCustomizationPreset(
                                id = state.id,
                                prompt = state.prompt,
                                type = toUiState(state)
                            )
                        }
                    )

                    protoStore.onFinished()
                }
                is FailureResultType -> {
                    // send suspends while the channel cannot accept the event, so this coroutine
                    // does not finish until the event is taken or buffered.
                    eventsChannel.send(CustomizeEvent.SAVE_FAILED)
                }
                else -> throw IllegalBranchException()
            }
        }
    }
}
