/*
 * Draws the image feed's age check dialog and its load-error text. Each function hands its body to
 * compose with the caller's Composer. The changed flags go unread.
 */
package prompts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

/** The image feed's age check, and the error notice of a failed load. */
object AgePrompts {
    /** Asks for the birth year: a valid year goes to [onResult]; dismissing goes to [onDismiss]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun verificationDialog(onDismiss: functions.Action, onResult: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) {
            // The typed text is kept in remembered state so it survives recomposition. It starts
            // with no digits, so OK starts disabled.
            var year by remember { mutableStateOf("") }
            // OK is enabled only while the text parses as an Int. Input is filtered to digits and
            // cut to four characters, so typing "19a84" leaves "1984" and onResult gets 1984.
            AlertDialog(
                { onDismiss() },
                { TextButton({ year.toIntOrNull()?.let { onResult(it) } }, enabled = year.toIntOrNull() != null) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
                modifier ?: Modifier,
                dismissButton = { TextButton({ onDismiss() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
                text = { OutlinedTextField(year, { year = it.filter(Char::isDigit).take(4) }) },
            )
        }

    /**
     * Shows the feed's error string with 16dp of padding, on the given modifier or on a bare
     * Modifier when it is null.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun errorState(modifier: Modifier?, composer: Composer, changed: Int) = compose(composer) {
        Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.image_feed_error), (modifier ?: Modifier).padding(16.dp))
    }
}
