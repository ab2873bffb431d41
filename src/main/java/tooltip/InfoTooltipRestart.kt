/*
 * Keeps every argument of one ComposeUtils.InfoTooltip call, so that invoking it with a composer
 * draws the tooltip again with the same values. The second argument is ignored, and the result is
 * always Unit.
 */
package tooltip

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import composable.ComposableLambda

/** Recomposes the info tooltip. */
class InfoTooltipRestart(
    val text: String, val visible: Boolean, val onTooltipShown: () -> Unit, val onTooltipDismissed: () -> Unit,
    val modifier: Modifier, val spacing: Int, val persistent: Boolean, val duration: Long, val content: ComposableLambda,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The composer argument must be a Composer, or the cast throws. The stored changed mask is
        // passed on with its lowest bit set, whatever it held.
        ComposeUtils.InfoTooltip(
            text, visible, onTooltipShown, onTooltipDismissed, modifier, spacing, persistent, duration, content,
            composer as Composer, changed or 1,
        )
        return Unit
    }
}
