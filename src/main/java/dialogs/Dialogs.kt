package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.content

/** The app's message dialog and list row. */
object Dialogs {
    /** A dialog with [message] (and [title] when given); OK closes it through [onDismiss]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun messageDialog(title: String?, message: String, onDismiss: functions.Action, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            AlertDialog(
                { onDismiss() }, { TextButton({ onDismiss() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
                title = title?.let { { Text(it) } }, text = { Text(message) },
            )
        }

    /** A row with [title] over [subtitle] and [trailing] content after them. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun taskRow(
        title: String, modifier: Modifier, subtitle: String, p3: Int, p4: Any?, trailing: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        ListItem({ Text(title) }, modifier, supportingContent = { Text(subtitle) }, trailingContent = content(trailing))
    }
}
