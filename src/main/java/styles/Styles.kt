package styles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.AppUtils

/** Two packed colours: a control's content colour and its container's. */
data class ColorPair(val first: Long, val second: Long)

/** Recomposes AppUtils.horizontalDivider with the arguments it was drawn with. */
class HorizontalDividerRestart(
    private val modifier: Modifier,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.horizontalDivider(thickness, this.changed or 1, defaults, color, composer, modifier)
}
