package labels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import icons.IconResource

/** Recomposes a labelled icon (kind 9). */
class LabeledIconTextRestart(val icon: IconResource, val text: String, val modifier: Modifier, val changed: Int, val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.LabeledIconText(icon, text, modifier, composer as Composer, changed or 1)
        return Unit
    }
}
