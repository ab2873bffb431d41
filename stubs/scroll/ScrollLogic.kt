// Stand-ins for Compose foundation's mouse-wheel scrolling under invented names: the node (its controller and whether
// it is attached), the logic that dispatches a wheel event, and the event.
package scroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class ScrollNode(val controller: Controller) : Modifier.Node(), CompositionLocalConsumerModifierNode {
    val isActive get() = isAttached

    fun interface Controller {
        fun refresh()
    }
}

class ScrollEvent(val delta: Float)

class ScrollLogic(val onScroll: (Float) -> Boolean) {
    companion object {
        fun dispatch(logic: ScrollLogic, event: ScrollEvent): Boolean = logic.onScroll(event.delta)
    }
}
