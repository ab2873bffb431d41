// Stand-in for Compose's PointerInputModifierNode under its obfuscated name: pointer events come to t0 (the bounds
// packed, width high and height low 32 bits) and a cancel to N.
package W3

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

interface K0_2 : PointerInputModifierNode {
    fun t0(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    fun N()

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        t0(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xffffffffL))

    override fun onCancelPointerInput() = N()
}
