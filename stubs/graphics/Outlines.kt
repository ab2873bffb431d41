// Stand-in for Compose's outlines, shapes, brushes and canvas bridge under invented names: the real outline and
// brush types; a shape whose outline is made for a packed size (its JVM name); drawOutline hands on to DrawScope.
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.LayoutDirection

typealias Outline = androidx.compose.ui.graphics.Outline

typealias GenericOutline = androidx.compose.ui.graphics.Outline.Generic

typealias BrushHolder = androidx.compose.ui.graphics.Brush

class Shape(val real: androidx.compose.ui.graphics.Shape) {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        real.createOutline(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)
}

object OutlineDrawing {
    fun drawOutline(scope: DrawScope, outline: Outline, color: Long) = scope.drawOutline(outline, Color(color.toULong()))
}

object CanvasInterop {
    /** The canvas the platform draws with (Skia's on the desktop build). */
    fun nativeCanvas(canvas: androidx.compose.ui.graphics.Canvas): Any = canvas.nativeCanvas

    /** An Android canvas for a view to draw into; the desktop build has no bridge to the Compose canvas. */
    fun toAndroidCanvas(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas = android.graphics.Canvas()
}
