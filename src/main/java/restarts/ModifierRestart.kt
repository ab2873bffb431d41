/*
 * Saves a modifier and flags so AbstractComposeDecoder.emptyHistoryNotice can be redrawn with
 * them.
 */
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder

/** Re-runs AbstractComposeDecoder.emptyHistoryNotice. */
class ModifierRestart(private val modifier: Modifier, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Uses the saved flags with the low bit set, not the changed argument.
     */
    override fun invoke(composer: Composer, changed: Int) = AbstractComposeDecoder.emptyHistoryNotice(modifier, composer, this.changed or 1)
}
