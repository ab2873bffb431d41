// Stand-in for Compose's AndroidViewHolder under an invented name: the embedded Android view, drawn on request,
// with isDrawing set while it draws.
package embedded

import android.graphics.Canvas
import android.view.View

class EmbeddedViewHolder(val view: View) {
    var isDrawing = false

    fun draw(canvas: Canvas) = view.draw(canvas)
}
