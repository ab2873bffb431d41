package controls

import actions.ClickAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.chat2.ScreenCallbacks
import app.schedule.ScheduleState
import composable.compose
import composable.content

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

    /**
     * A text field's layout in [direction]: [header] above; the [placeholder] behind the inner [field] while it is
     * [empty], a progress bar while [loading], the [actions] beside it; [footer] below. A tap on it runs [onClick].
     */
    @JvmStatic
    fun FieldLayout(
        header: String?, backdrop: ScheduleState, launcher: a1.w0, empty: Boolean, loading: Boolean, placeholder: s3.d_2,
        field: s3.d_2, actions: s3.d_2, footer: String?, callbacks: ScreenCallbacks, direction: LayoutDirection,
        modifier: Modifier?, onClick: ClickAction, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        CompositionLocalProvider(LocalLayoutDirection provides direction) {
            Column((modifier ?: Modifier).clickable { onClick() }) {
                if (header != null) Text(header)
                Row {
                    Box {
                        if (empty) content(placeholder)()
                        content(field)()
                    }
                    content(actions)()
                }
                if (loading) LinearProgressIndicator()
                if (footer != null) Text(footer)
            }
        }
    }
}
