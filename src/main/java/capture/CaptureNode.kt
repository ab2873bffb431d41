package capture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A modifier node that captures its content into a graphics layer. */
interface CaptureNode : CompositionLocalConsumerModifierNode {
    val captureState: CaptureState
}

interface CaptureState {
    val layerState: MutableState<GraphicsLayer?>

    fun currentLayer(): GraphicsLayer?
}
