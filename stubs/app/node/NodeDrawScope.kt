// Stand-ins for Compose UI's node draw scope (the content draw scope that a draw node gets) and a node's
// currentValueOf under invented names.
package app.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf as currentValue

typealias NodeDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValue(local)
