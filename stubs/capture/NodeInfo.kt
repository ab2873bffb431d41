// Stand-in for Compose UI's scroll-capture candidate under an invented name: a scrollable node, its depth among the
// scrollable nodes, its bounds in the root and its coordinator.
package capture

import androidx.compose.ui.unit.IntRect
import node.NodeCoordinator
import semantics.SemanticsNode

data class NodeInfo(val node: SemanticsNode, val depth: Int, val bounds: IntRect, val coordinator: NodeCoordinator)
