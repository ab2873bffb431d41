// Stand-ins for Compose UI's layout-node tree under invented names, as the focus code walks it: a layout node with its
// chain of modifier nodes (head first, tail last) and its parent; a node that delegates to others; the factory and
// setters of real layout nodes; and the helpers that find a node's layout node, coordinator and owner.
package node

import collections.NodeVector
import modifier.ModifierNode

open class DelegateHolderNode(kindSet: Int) : ModifierNode(kindSet) {
    @JvmField var firstDelegate: ModifierNode? = null
}

class TailNode : ModifierNode()

/**
 * A layout node. [owner] is the host it is attached to; its modifier nodes hang between [nodes]' head and tail, and
 * its outermost coordinator is [NodeChain.outerCoordinator].
 */
class LayoutTreeNode(val owner: platform.ComposeOwner?, private val parentNode: LayoutTreeNode? = null) {
    val nodes = NodeChain()
    val children = mutableListOf<LayoutTreeNode>()

    init {
        parentNode?.children?.add(this)
    }

    fun getParentNode(): LayoutTreeNode? = parentNode

    fun isAttached(): Boolean = owner != null

    inner class NodeChain {
        val head: ModifierNode = ModifierNode()
        val tail: TailNode = TailNode()
        var outerCoordinator: NodeCoordinator? = null

        init {
            head.child = tail
            tail.parent = head
        }

        /** Attaches [node] last before the tail; the head and the layout nodes above learn its kinds. */
        fun attach(node: ModifierNode) {
            val last = tail.parent!!
            last.child = node
            node.parent = last
            node.child = tail
            tail.parent = node
            node.isAttached = true
            var layout: LayoutTreeNode? = this@LayoutTreeNode
            while (layout != null) {
                layout.nodes.head.aggregateChildKindSet = layout.nodes.head.aggregateChildKindSet or node.kindSet
                layout = layout.getParentNode()
            }
        }
    }
}

/** A modifier node attached to [layoutNode]. */
interface LayoutBound {
    val layoutNode: LayoutTreeNode
}

object NodeUtils {
    @JvmStatic
    fun requireLayoutNode(node: Any): LayoutTreeNode = (node as LayoutBound).layoutNode

    /** The coordinator of a layout-tree node (the kind of node asked for is the one it has). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun requireCoordinator(node: Any, kind: Int): NodeCoordinator = (node as layout.LayoutTarget).coordinator

    @JvmStatic
    fun requireOwner(node: Any): Any = checkNotNull(requireLayoutNode(node).owner) { "This node does not have an owner." }

    @JvmStatic
    fun popOrNull(vector: NodeVector?): ModifierNode? =
        if (vector == null || vector.size == 0) null else vector.removeLast() as ModifierNode

    /** Runs [block] now; the real one also re-runs it when the state it reads changes. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun observeReads(node: Any, block: () -> Unit) = block()
}

object UiNodeFactory {
    @JvmField val nodeConstructor = NodeSetters.constructor
    @JvmField val setMeasurePolicy = NodeSetters.setMeasurePolicy
    @JvmField val setLocals = NodeSetters.setLocals
    @JvmField val setCompositeKeyHash = NodeSetters.setKeyHash
    @JvmField val setModifier = NodeSetters.setModifier
}
