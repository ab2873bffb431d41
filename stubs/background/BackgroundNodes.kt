// Stand-ins for Compose foundation's background node (its shape and the outline drawn last) and a node that reads
// composition locals, under invented names.
package background

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class BackgroundNode(val shape: Shape) : Modifier.Node() {
    var outline: Outline? = null
}

class ContentNode : Modifier.Node(), CompositionLocalConsumerModifierNode
