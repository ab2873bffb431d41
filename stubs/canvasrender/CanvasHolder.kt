// Stand-in for a vector renderer's drawing state (a rendering library) under invented names: the canvas it draws
// on, its layer and style, and the scale applied so far.
package canvasrender

import layers.RenderLayer

class CanvasHolder {
    var canvas: Any? = null
    var layer: RenderLayer? = null
        @JvmName("assignLayer") set
    var style: Any? = null
        private set
    var scaleX = 1.0
    var scaleY = 1.0

    fun currentLayer(): RenderLayer? = layer

    fun currentStyle(): Any? = style

    fun scale(x: Double, y: Double) {
        scaleX *= x
        scaleY *= y
    }

    fun setStyle(style: Any?) {
        this.style = style
    }

    fun setLayer(layer: RenderLayer?) {
        this.layer = layer
    }
}
