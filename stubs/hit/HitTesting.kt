// Stand-in for Compose's drop-target hit test under an invented name: whether the node's bounds hold the position
// (packed float offset, x high).
package hit

import androidx.compose.ui.geometry.Offset
import dragdrop.DropTargetNode

object HitTesting {
    fun containsPosition(node: DropTargetNode, position: Long): Boolean =
        node.isAttached && node.bounds.contains(Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())))
}
