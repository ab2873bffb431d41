// Stand-in for Compose's semantics under invented names: the node receives its content description.
package app.ui.accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

typealias AccessibilityNode = SemanticsPropertyReceiver

fun setAccessibilityLabel(label: String, node: AccessibilityNode) {
    node.contentDescription = label
}
