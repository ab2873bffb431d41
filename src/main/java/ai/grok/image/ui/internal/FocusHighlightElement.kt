package ai.grok.image.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

/** The colour a focused image is framed in. */
val FocusHighlightColor = Color(0xFFFFFFFF)

/**
 * The focus highlight of a grid image: while focused ([isFocused]) it is drawn at [focusedScale] and framed with
 * corners of [radius]; [onHighlight] is told the frame's colour and the scale, and is told again when focus leaves.
 */
data class FocusHighlightElement(
    val unfocusedScale: Float,
    val focusedScale: Float,
    val isFocused: MutableState<Boolean>,
    val radius: Float,
    val coordinates: MutableState<LayoutCoordinates?>,
    val onHighlight: (Color, Float) -> Unit,
) : ModifierNodeElement<FocusHighlightNode>() {
    override fun create() = FocusHighlightNode(this)

    override fun update(node: FocusHighlightNode) {
        node.element = this
    }
}

class FocusHighlightNode(var element: FocusHighlightElement) : Modifier.Node(), FocusEventModifierNode, DrawModifierNode {
    override fun onFocusEvent(focusState: FocusState) {
        if (element.isFocused.value == focusState.isFocused) return
        element.isFocused.value = focusState.isFocused
        element.onHighlight(if (focusState.isFocused) FocusHighlightColor else Color.Transparent, scale())
        invalidateDraw()
    }

    private fun scale() = if (element.isFocused.value) element.focusedScale else 1f

    override fun ContentDrawScope.draw() {
        val focused = element.isFocused.value
        scale(scale()) {
            this@draw.drawContent()
            if (focused) drawRoundRect(FocusHighlightColor, cornerRadius = CornerRadius(element.radius), style = Stroke(2f))
        }
    }
}
