/*
 * Re-runs ComposeUtils.FeedbackDialog with the callbacks and modifier saved from its first call,
 * so Compose can recompose that dialog by itself.
 */
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils

/** Recomposes the feedback dialog (kind 1). */
class FeedbackDialogRestart(
    val onDismiss: () -> Unit, val onSubmit: (Int) -> Unit, val modifier: Modifier, val changed: Int, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Sends the saved changed flags with their low bit set, not the value handed to invoke.
        ComposeUtils.FeedbackDialog(onDismiss, onSubmit, modifier, composer as Composer, changed or 1)
        return Unit
    }
}
