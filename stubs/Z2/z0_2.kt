// Stand-in for a text-field state holder under an obfuscated name: W0 is its node (I0 = attached, Q0 = the node to
// invalidate when the state changes).
package Z2

class z0_2(@JvmField val W0: Node) {
    class Node(@JvmField val I0: Boolean, @JvmField val Q0: androidx.compose.ui.node.DrawModifierNode)
}
