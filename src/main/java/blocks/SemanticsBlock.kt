package blocks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** The semantics a widget adds, by kind. 12: the node is a button. */
class SemanticsBlock(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            12 -> receiver.role = Role.Button
        }
    }
}
