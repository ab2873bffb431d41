// Stand-ins for Compose foundation's text-selection internals under invented names: an anchor, a selectable's info,
// the single-selectable layout, the position of a selectable against the handle, and a point-in-rect test.
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import geometry.Bounds
import geometry.Offsets

data class AnchorInfo(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)

data class SelectableInfo(
    val selectableId: Long, val slot: Int, val rawStartHandleOffset: Int, val rawEndHandleOffset: Int,
    val rawPreviousHandleOffset: Int, val textLayoutResult: TextLayoutResult,
)

data class SelectionLayout(
    val isStartHandle: Boolean, val startSlot: Int, val endSlot: Int, val previousSelection: Selection?, val info: SelectableInfo,
)

enum class Position { BEFORE, ON, AFTER }

object SelectionMath {
    @JvmStatic
    fun containsPoint(point: Long, bounds: Bounds): Boolean {
        val x = Offsets.x(point)
        val y = Offsets.y(point)
        return x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom
    }
}
