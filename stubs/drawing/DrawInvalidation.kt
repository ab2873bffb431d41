// Stand-in for Compose UI's invalidateDraw under an invented name: the node redraws.
package drawing

import indication.FlowState

object DrawInvalidation {
    fun invalidate(node: FlowState) = node.onInvalidate()
}
