// Stand-ins for Compose's semantics receiver, its keys and setters under invented names.
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role

typealias Node = SemanticsPropertyReceiver

typealias NodeWriter = SemanticsPropertyReceiver

private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

fun Node.setRole(role: Int) {
    this.role = roles[role]
}

fun Node.setEnabled(enabled: Boolean) {
    if (!enabled) disabled()
}

fun Node.reset() = hideFromAccessibility()

@Suppress("DEPRECATION")
fun Node.invalidate() = invisibleToUser()

/** A scroll range: its value, whether it scrolls reversed, and its maximum. */
class NodeVisitor(val value: () -> Any?, val reverseScrolling: Boolean, val maxValue: () -> Any?)

/** Writes this key's value into a node. */
class NodeKey<T>(name: String) {
    val key = SemanticsPropertyKey<T>(name)

    fun visit(node: Node, value: T) = node.set(key, value)
}

object NodeKeys {
    val range = NodeKey<NodeVisitor>("range")
    val flag = SemanticsPropertyKey<Unit>("flag")
    val marker = SemanticsPropertyKey<Unit>("marker")
}
