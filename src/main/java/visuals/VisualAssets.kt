/*
 * Holds two shared icon assets and a confirmation dialog built on Material 3's AlertDialog.
 * FeedListRestart is only another name for ComposeDispatcher.
 */
package visuals

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

/** Re-runs AbstractComposeDecoder.feedContent: ComposeDispatcher disp 2. */
typealias FeedListRestart = app.ui.components.ComposeDispatcher

/** The app's pictures for screens, and its confirmation dialog. */
object VisualAssets {
    /**
     * Both icons are JvmField, so Java callers read the fields directly rather than through
     * getters.
     */
    @JvmField val emptyTasksIcon: iconset.IconAsset = iconset.Icons.schedule
    @JvmField val suggestionIcon: iconset.IconAsset = iconset.Icons.suggestion

    /** A dialog with [icon], [title] and [message]; [confirmLabel] confirms, dismissing closes it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun confirmDialog(
        icon: iconset.IconAsset, title: String, message: String, confirmLabel: String, onConfirm: functions.Action, onDismiss: functions.Action,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = compose(composer) {
        // The back press, the outside tap and the cancel button, which shows the platform's stock
        // cancel string, each call onDismiss. Only the confirm button calls onConfirm. The changed
        // parameter is not used, and the icon has no content description.
        AlertDialog(
            { onDismiss() }, { TextButton({ onConfirm() }) { Text(confirmLabel) } }, modifier,
            dismissButton = { TextButton({ onDismiss() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
            icon = { Icon(icon.vector, null) }, title = { Text(title) }, text = { Text(message) },
        )
    }
}
