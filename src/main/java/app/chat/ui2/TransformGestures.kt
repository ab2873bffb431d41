package app.chat.ui2

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged

/** The scope a transformation of a rich-text block runs in. */
typealias TransformReceiver = TransformScope

/** One step of a transform gesture. */
class TransformStep(val zoom: Float, val pan: Offset, val rotation: Float)

/** A transform node's handlers: kind 0 applies a gesture step to its state, kind 1 ends the gesture. */
internal class LatexCallbackHandler(private val node: TransformNode, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val step = value as TransformStep
            node.state.transformScope.transformBy(step.zoom, step.pan, step.rotation)
            node.channel.trySend(Unit)
        } else {
            node.onTransformStopped()
        }
    }
}

/** Follows each gesture on the node: its zoom, pan and rotation go to the state until the pointers lift. */
internal suspend fun PointerInputScope.handleTransformGestures(node: TransformNode) = awaitEachGesture {
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        val step = TransformStep(event.calculateZoom(), event.calculatePan(), event.calculateRotation())
        if (step.zoom != 1f || step.pan != Offset.Zero || step.rotation != 0f) {
            node.inputHandler(step)
            event.changes.forEach { if (it.positionChanged()) it.consume() }
        }
    } while (event.changes.any { it.pressed })
    node.outputHandler(Unit)
}

/** Whether a control is hovered (primary) or focused (secondary); [onFlagsChanged] hears when either is. */
class StateHolder(private val onChange: (Boolean) -> Unit) {
    val primaryFlag: MutableState<Boolean> = mutableStateOf(false)
    val secondaryFlag: MutableState<Boolean> = mutableStateOf(false)

    fun onFlagsChanged(active: Boolean) = onChange(active)
}
