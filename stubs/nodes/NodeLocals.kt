// Stand-ins for Compose UI's node draw scope and a node's currentValueOf under invented names.
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density

class NodeDrawScope(val drawScope: DrawScope) : Density by drawScope {
    val layoutDirection get() = drawScope.layoutDirection
}

fun <T> currentLocalValue(node: Any, local: CompositionLocal<T>): T = (node as CompositionLocalConsumerModifierNode).currentValueOf(local)
