/*
 * Re-runs FocusComposeUtils.drawModifiedContent with the captured modifier and content whenever
 * Compose restarts that call.
 */
package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.FocusComposeUtils

/** Kind 17: recomposes FocusComposeUtils.drawModifiedContent. */
class ModifierRestart(private val changed: Int, val kind: Int, private val modifier: Modifier, private val content: Function1<*, *>) :
    (Composer, Int) -> Unit {
    /**
     * The mask saved at creation is used with its force bit set, and the changed argument passed
     * in is not read.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.drawModifiedContent(this.changed or 1, composer, modifier, content)
}
