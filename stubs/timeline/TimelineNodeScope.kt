// Stand-in for a timeline node's scope under an invented name: the node and its visibility state.
package timeline

import androidx.compose.runtime.MutableState

class TimelineNodeScope(val node: Node) {
    class Node(val isVisible: MutableState<Boolean>)
}
