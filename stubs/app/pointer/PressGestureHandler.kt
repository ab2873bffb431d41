// Stand-in for Compose foundation's press-gesture handler under an invented name: each press is emitted to the
// interaction source as a Press and ended as a Release (or a Cancel), the press in progress is kept in [pressed],
// and the callback gets the press position.
package app.pointer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PressGestureHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<Any?>,
    private val target: MutableInteractionSource,
    private val onEvent: State<Function1<*, *>>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            val press = PressInteraction.Press(down.position)
            pressed.value = press
            scope.launch { target.emit(press) }
            (onEvent.value as (Offset) -> Any?).invoke(down.position)
            val up = waitForUpOrCancellation()
            pressed.value = null
            scope.launch { target.emit(if (up != null) PressInteraction.Release(press) else PressInteraction.Cancel(press)) }
        }
    }
}
