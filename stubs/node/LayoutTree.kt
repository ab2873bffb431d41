// Stand-in for Compose's layout-node tree internals under invented names: a layout node's owner (with the handler
// of its embedded Android views), the owner a node requires, and the traversal's actions and targets.
package node

import host.ComposeHostView

class LayoutTreeNode(val owner: Owner?) {
    class Owner(val androidViewsHandler: Any?)
}

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

interface TraversalTarget {
    val owner: ComposeHostView?
}

object NodeOwnership {
    fun requireOwner(node: TraversalTarget): Any = checkNotNull(node.owner) { "This node does not have an owner." }
}
