// Stand-in for Compose's node invalidation under an obfuscated name: k1 asks a draw node to redraw.
package B3

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object E_2 {
    @JvmStatic
    fun k1(node: DrawModifierNode) = node.invalidateDraw()
}
