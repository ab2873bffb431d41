package controls

import actions.ClickAction
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

object UiComponents {
    /** The seconds left before an action can be taken again, dimmed while the action is off. */
    @JvmStatic
    fun TimerAction3(seconds: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, enabled: Boolean) = compose(composer) {
        val color = LocalContentColor.current
        Text("${seconds}s", modifier ?: Modifier, color = if (enabled || (defaults and 2) != 0) color else color.copy(alpha = 0.4f))
    }

    /**
     * A field's action buttons: the first ([onAction]) shows while [shown], takes taps while [enabled] and is
     * marked while [selected]; the second ([onRetry]) shows while [retryShown]; the third ([onCancel]) always shows.
     */
    @JvmStatic
    fun ActionButtons(
        shown: Boolean, enabled: Boolean, selected: Boolean, onAction: ClickAction, retryShown: Boolean,
        onRetry: ClickAction, onCancel: ClickAction, composer: Composer, changed: Int,
    ) = compose(composer) {
        Row {
            if (shown) TextButton({ onAction() }, enabled = enabled) { Text(if (selected) "✓ Action" else "Action") }
            if (retryShown) TextButton({ onRetry() }) { Text("Retry") }
            TextButton({ onCancel() }) { Text("Cancel") }
        }
    }
}
