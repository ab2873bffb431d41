// Stand-in for Compose's graphics context under an obfuscated name: hands on to the real one.
package D3

import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

class Q_2(private val context: GraphicsContext) {
    fun a(layer: GraphicsLayer) = context.releaseGraphicsLayer(layer)
}
