// Stand-in for Compose UI's semantics Role under an invented name (Java callers name it).
package nodes

import androidx.compose.ui.semantics.Role

open class NodeCompanion(val role: Role) {
    companion object {
        @JvmField val Button = NodeCompanion(Role.Button)
    }
}
