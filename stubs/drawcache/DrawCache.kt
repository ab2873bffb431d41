// Stand-in for Compose's drawWithCache scope under invented names: the cache pass's parameters (packed size and
// layout direction) and onDraw, which draws the block behind the content.
package drawcache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class DrawCacheScope(val real: CacheDrawScope) : androidx.compose.ui.unit.Density by real {
    class Params(val size: Long, val layoutDirection: LayoutDirection)

    val params: Params
        get() = Params((real.size.width.toRawBits().toLong() shl 32) or (real.size.height.toRawBits().toLong() and 0xffffffffL), real.layoutDirection)

    fun onDraw(block: DrawBlock): DrawResult = real.onDrawBehind { block(this) }
}

/** A draw step: hands the draw scope to [draw]. */
class DrawBlock(val draw: (Any?) -> Any?, val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        draw(scope)
    }
}
