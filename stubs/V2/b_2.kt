// Stand-in for a node that reads a composition local under an obfuscated name: L0 adds to a text context-menu builder with the local's value.
package V2

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class b_2(@JvmField val L0: (TextContextMenuBuilderScope, Any?) -> Unit) : Modifier.Node(), CompositionLocalConsumerModifierNode
