// Stand-in for Compose's TraversableNode.TraverseDescendantsAction under its obfuscated name.
package W3

typealias U0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
