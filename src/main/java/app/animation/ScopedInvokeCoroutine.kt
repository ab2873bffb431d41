package app.animation

import app.geometry.Offset
import app.pointer.PointerChange
import kotlinx.coroutines.CoroutineScope

class ScopedInvokeCoroutine(
    private val block: suspend PressScope.(Offset) -> Unit,
    private val receiver: PressScope,
    private val scrollState: PointerChange
) {
    /**
     * Calls the block on receiver with the pointer change's position wrapped as an Offset.
     */
    suspend fun run(scope: CoroutineScope) {
        val scroll = scrollState.position
        block.invoke(receiver, Offset(scroll))
    }
}
