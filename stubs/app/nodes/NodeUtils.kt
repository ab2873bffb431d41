// Stand-in for Compose UI's node helpers under invented names: visiting a focusable node's ancestors, and
// invalidating a node after its focus changed.
package app.nodes

import app.ui.binder.ViewBinderState

object NodeUtils {
    /** Visits the ancestors of [node], nearest first, while [visit] returns true. */
    fun traverse(node: ViewBinderState, visit: (ViewBinderState) -> Boolean) {
        var ancestor = node.parentBinder()
        while (ancestor != null && visit(ancestor)) ancestor = ancestor.parentBinder()
    }

    /** Nothing is drawn from the node's state here, so there is nothing to redraw. */
    @Suppress("UNUSED_PARAMETER")
    fun invalidate(node: ViewBinderState) = Unit
}
