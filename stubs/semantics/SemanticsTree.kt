// Stand-ins for Compose UI's semantics tree under decompiled names: a node with its configuration (properties and
// actions by key), its coordinator and its children; the keys the scroll-capture search reads.
package semantics

import node.NodeCoordinator

typealias ScrollAxisRange = NodeVisitor

class SemanticsConfig {
    val props: MutableMap<Any, Any?> = LinkedHashMap()
}

class SemanticsNode(
    val config: SemanticsConfig,
    private val coordinator: NodeCoordinator?,
    private val children: List<SemanticsNode> = emptyList(),
    val hidden: Boolean = false,
) {
    fun getChildren(includeReplaced: Boolean, includeFake: Boolean, includeDeactivated: Boolean): List<SemanticsNode> = children

    fun findCoordinator(): NodeCoordinator? = coordinator
}

object SemanticsProperties {
    @JvmField val hiddenKey: Any = "InvisibleToUser"
    @JvmField val scrollAxisRangeKey: Any = "VerticalScrollAxisRange"
}

object SemanticsActions {
    @JvmField val scrollBy: Any = "ScrollBy"
}

object SemanticsUtils {
    @JvmStatic
    fun isHidden(node: SemanticsNode): Boolean = node.hidden

    @JvmStatic
    fun getOrNull(config: SemanticsConfig, key: Any): Any? = config.props[key]
}
