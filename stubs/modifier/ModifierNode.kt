// Stand-ins for Compose UI's Modifier.Node chain and Alignment values under invented names: each node's kind bits
// (0x400 a focus target), the kinds of the nodes after it in its chain, its neighbours and whether it is attached.
package modifier

import androidx.compose.ui.Alignment

open class ModifierNode(@JvmField var kindSet: Int = 0) {
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var parent: ModifierNode? = null
    @JvmField var child: ModifierNode? = null
    @JvmField var isAttached: Boolean = false

    /** The node itself: a delegating node's own node. */
    open val node: ModifierNode get() = this
}

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
