package toolbar

import androidx.compose.runtime.Composer
import app.livedata.ComposeUtils

/** Recomposes a small action button, by kind: 0 the secondary one, 1 the action one, 2 the accept one. */
class IconButtonRestart(val changed: Int, val kind: Int, val onClick: () -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            0 -> ComposeUtils.SecondaryActionButton(onClick, c, changed or 1)
            1 -> ComposeUtils.ActionIconButton(onClick, c, changed or 1)
            else -> ComposeUtils.AcceptButton(onClick, c, changed or 1)
        }
        return Unit
    }
}

/** Recomposes the blurred settings row: app/chat2/ComposeCall, kind 0. */
typealias SettingsRowRestart = app.chat2.ComposeCall
