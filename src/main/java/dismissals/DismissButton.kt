/*
 * Draws a dialog's text button labelled with the platform's Cancel string; a click calls
 * onDismiss.
 */
package dismissals

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import composable.compose

/** A dialog's dismiss button (kind 10): closes it through [onDismiss]. */
class DismissButton(val kind: Int, private val onDismiss: functions.Action) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The label comes from android.R.string.cancel, so it follows the device language.
        compose(composer as Composer) { TextButton({ onDismiss() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } }
        return Unit
    }
}
