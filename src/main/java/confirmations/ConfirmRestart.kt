/*
 * Keeps the arguments of a delete-confirmation call, so the call can be run again with identical
 * values.
 */
package confirmations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder

/** Re-runs AbstractComposeDecoder.deleteConfirmation. */
class ConfirmRestart(
    private val deleteAll: Boolean, private val onConfirmed: functions.Action, private val onDismissed: functions.Action,
    private val modifier: Modifier, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's changed is ignored; the stored one with bit 0 set is passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AbstractComposeDecoder.deleteConfirmation(deleteAll, onConfirmed, onDismissed, modifier, composer, this.changed or 1)
}
