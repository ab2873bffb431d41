// Stand-ins for Compose foundation's indication modifier under invented names: NodeOwner is an Indication, NodeState the
// modifier that draws it for an interaction source, NodeKeys.key the key it is remembered under.
package app.nodes

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

typealias NodeOwner = androidx.compose.foundation.Indication

class NodeState(owner: NodeOwner, config: InteractionSource?) : Modifier by Modifier.indication(config ?: MutableInteractionSource(), owner)

object NodeKeys {
    @JvmField val key: Any = NodeState::class
}
