/*
 * Restart lambdas that redraw AppUtils notices with the arguments they captured when they were
 * first drawn.
 */
package notices

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.AppUtils

/** Recomposes a notice: kind 0 AppUtils.defaultMessage, kind 6 AppUtils.placeholderScreen. */
class NoticeRestart(private val modifier: Modifier?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 0 draws placeholderScreen. Unlike defaultMessage, placeholderScreen
     * receives the modifier even when it is null.
     */
    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        0 -> AppUtils.defaultMessage(modifier ?: Modifier, composer, this.changed or 1)
        else -> AppUtils.placeholderScreen(modifier, composer, this.changed or 1)
    }
}

/** Recomposes AppUtils.messageBlock with the arguments it was drawn with. */
class MessageRestart(
    private val titleRes: Int,
    private val messageRes: Int,
    private val changed: Int,
    private val modifier: Modifier,
    private val flag: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored, and the saved flags are passed on with their lowest
     * bit set.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.messageBlock(titleRes, messageRes, this.changed or 1, composer, modifier, flag)
}
