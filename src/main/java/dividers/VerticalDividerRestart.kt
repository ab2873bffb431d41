/*
 * Lets Compose re-run AppUtils.verticalDivider by itself, holding the arguments of its first call.
 */
package dividers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.AppUtils

/** Recomposes AppUtils.verticalDivider with the arguments it was drawn with. */
class VerticalDividerRestart(
    private val modifier: Modifier,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sends the saved changed value with its low bit set instead of the one passed here; the
     * arguments follow verticalDivider's own order.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.verticalDivider(thickness, this.changed or 1, color, composer, modifier)
}
