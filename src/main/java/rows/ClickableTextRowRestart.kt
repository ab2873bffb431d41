/*
 * Stores the arguments of one ComposeUtils.ClickableTextRow call, including its defaults mask, so
 * the row can be redrawn with them.
 */
package rows

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import icons.IconResource

/** Recomposes a clickable text row. */
class ClickableTextRowRestart(
    val icon: IconResource, val contentDescription: String?, val text: String, val onClick: () -> Unit,
    val modifier: Modifier, val inverse: Boolean, val changed: Int, val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The saved flags get the low bit set. defaults goes through unchanged, and the second
        // argument is ignored.
        ComposeUtils.ClickableTextRow(icon, contentDescription, text, onClick, modifier, inverse, composer as Composer, changed or 1, defaults)
        return Unit
    }
}
