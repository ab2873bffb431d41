// Stand-in for Compose's DelegatableNode helpers under their obfuscated name, handing on to the real node: y = its
// layout node's density and direction, w = its coordinator (with the size), n = invalidateDraw, u = observeReads,
// i = currentValueOf; f pops the next node of a chain walk's stack.
package W3

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutDirection

object f_2 {
    @JvmStatic
    fun y(node: DelegatableNode): O_2 = O_2(u4.d_2(node.requireDensity()), node.requireLayoutDirection())

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun w(node: DelegatableNode, kind: Int): s0_2 = node.requireLayoutCoordinates().size.let {
        s0_2((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL))
    }

    @JvmStatic
    fun n(node: DrawModifierNode) = node.invalidateDraw()

    @JvmStatic
    fun <T> u(node: T, block: () -> Any?) where T : androidx.compose.ui.Modifier.Node, T : ObserverModifierNode =
        node.observeReads { block() }

    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic
    fun f(stack: m3.e_2?): w3.s_2? = stack?.pop() as w3.s_2?
}
