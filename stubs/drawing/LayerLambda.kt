// Stand-in for a graphics-layer block under an invented name: kind 12 applies a layer state's alpha and scale.
package drawing

import androidx.compose.ui.graphics.GraphicsLayerScope
import visual.LayerState

class LayerLambda(val kind: Int, val state: LayerState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = state.alpha.floatValue
        scope.scaleX = state.scale.floatValue
        scope.scaleY = state.scale.floatValue
    }
}
