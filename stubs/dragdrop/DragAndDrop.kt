// Stand-in for Compose's drag-and-drop internals under invented names: the manager's set of nodes interested in the
// current session, a drop-target node (attached or not, with its bounds and the target it returns when a drag
// starts), and the start event with its position (packed float offset, x high).
package dragdrop

import androidx.compose.ui.geometry.Rect
import host.ComposeHostView
import node.TraversalTarget

class DragAndDropTracker {
    val interestedNodes = LinkedHashSet<DropTargetNode>()
}

class DragStartEvent(val position: Long)

class DropTargetNode(
    override val owner: ComposeHostView?,
    val bounds: Rect,
    var isAttached: Boolean = true,
    val onDragStarted: ((DragStartEvent) -> Any?)? = null,
) : TraversalTarget {
    var selfTarget: Any? = null
}
