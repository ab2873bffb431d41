/*
 * Shows a confirm dialog: an AlertDialog with the message as its text, plus confirm and cancel
 * buttons labelled from string resources. The modifier and changed arguments are accepted but not
 * read.
 */
package confirm

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import composable.compose

object ConfirmDialogs {
    /** Asks to confirm [message]: confirm or cancel. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun confirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Any?, message: String, composer: Composer, changed: Int) =
        compose(composer) {
            // A tap outside or the back key calls onDismiss, the same callback as the cancel
            // button.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.dialog_confirm)) } },
                dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
                text = { Text(message) },
            )
        }
}
