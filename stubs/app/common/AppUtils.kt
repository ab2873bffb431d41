// Stand-in for Compose UI's focus helpers under a decompiled name: the focused child of a focus target (its nearest
// focus-target descendant that is not Inactive).
package app.common

import focus.FocusState
import focus.FocusTargetNode
import modifier.ModifierNode
import node.LayoutTreeNode

object AppUtils {
    @JvmStatic
    fun findFocusedChild(node: FocusTargetNode): FocusTargetNode? =
        childTargets(node.child, node.layoutNode).firstOrNull { it.getFocusState() != FocusState.Inactive }

    /** The focus targets below [start] in its chain and in the layout nodes under [layout], nearest first. */
    private fun childTargets(start: ModifierNode?, layout: LayoutTreeNode): List<FocusTargetNode> {
        var current = start
        while (current != null) {
            if (current is FocusTargetNode) return listOf(current)
            current = current.child
        }
        return layout.children.flatMap { childTargets(it.nodes.head, it) }
    }
}
