package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import composable.compose
import theme.CodeMode
import theme.ThemeKit

object DialogUtils {
    /** The theme mode when the screen gives none. */
    @JvmStatic
    fun systemThemeMode(composer: Composer): CodeMode = ThemeKit.systemMode(composer)

    /** A message with one button that confirms; dismissing the dialog dismisses it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun messageDialog(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
        compose(composer) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.dialog_ok)) } },
                text = { Text(text) },
            )
        }
}
