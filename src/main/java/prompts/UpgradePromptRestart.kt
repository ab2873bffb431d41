/*
 * Keeps the arguments of one ComposeUtils.UpgradePrompt call so the prompt can be redrawn with
 * them.
 */
package prompts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import layouts.ContentPadding

/** Recomposes the upgrade prompt (kind 21). */
class UpgradePromptRestart(
    val contentPadding: ContentPadding, val onUpgradeClick: () -> Unit, val modifier: Modifier, val changed: Int, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Uses the flags saved at creation, with the low bit set. The second argument is ignored.
        ComposeUtils.UpgradePrompt(contentPadding, onUpgradeClick, modifier, composer as Composer, changed or 1)
        return Unit
    }
}
