// Stand-in for a merged draw lambda under an obfuscated name: draws into the scope with the given layer.
package B2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

class b1_2(private val draw: (DrawScope, GraphicsLayer) -> Unit) : Function2<DrawScope, GraphicsLayer, Unit> {
    override fun invoke(scope: DrawScope, layer: GraphicsLayer) = draw(scope, layer)
}
