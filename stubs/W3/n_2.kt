// Stand-in for Compose's DelegatingNode under its obfuscated name: K0 = its first delegate in a chain walk, f1 =
// delegate, g1 = undelegate.
package W3

import androidx.compose.ui.node.DelegatableNode

abstract class n_2 : w3.s_2() {
    @JvmField var K0: w3.s_2? = null

    fun <T : DelegatableNode> f1(node: T): T = delegate(node)

    fun g1(node: DelegatableNode) = undelegate(node)
}
