// Stand-in for a vector renderer's frame under an invented name: its scale, style, position and root box, which
// draws itself with the renderer.
package content

import canvasrender.CanvasHolder

class RenderFrame(val scale: Float, val style: Any?, val position: Position, val root: Box) {
    class Position(val left: Float, val top: Float)

    interface Box {
        val verticalOffset: Float

        fun draw(renderer: CanvasHolder, x: Float, y: Float)
    }

    companion object {
        val DEFAULT_STYLE = Any()
    }
}
