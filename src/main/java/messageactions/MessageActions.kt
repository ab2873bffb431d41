package messageactions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import composable.compose

/** A user message's actions under its bubble: copy, and edit when the message is [editable]; none unless [showActions]. */
object MessageActions {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun row(onCopy: functions.Action, onEdit: functions.Action, editable: Boolean, showActions: Boolean, composer: Composer, changed: Int) =
        compose(composer) {
            if (showActions) {
                Row {
                    TextButton({ onCopy() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.copy)) }
                    if (editable) TextButton({ onEdit() }) { Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.message_edit)) }
                }
            }
        }
}
