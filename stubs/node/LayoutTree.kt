// Stand-in for Compose's layout-node tree internals under invented names: the owner a traversal target requires, and
// the traversal's actions and targets (the layout node is in FocusTree.kt).
package node

import host.ComposeHostView

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

interface TraversalTarget {
    val owner: ComposeHostView?
}

object NodeOwnership {
    fun requireOwner(node: TraversalTarget): Any = checkNotNull(node.owner) { "This node does not have an owner." }
}
