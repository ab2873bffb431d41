@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package groups

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D
import composable.compose

/**
 * Re-runs a five-argument composable of AbstractComposeDecoder: the suggestions bar (case 0), the history search state
 * (6), the history search list (7) or the image feed (14); ComposeWrapper's cases.
 */
typealias FiveArgRestart = app.ui.screens.ComposeWrapper

/** Slot content keyed by [kind]: a suggestion chip's label (0), or a task row's status (3). */
class TaggedContent(val kind: Int, private val value: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (kind == 3) {
            D.taskStatusRow((value as grok.tasks.GrokTask).status, Modifier, c, 0)
        } else {
            compose(c) { Text((value as support.SuggestionItem).suggestion?.label ?: "") }
        }
        return Unit
    }
}

/** The date picker's confirm button: hands the picked date on, then closes the picker. */
class DateConfirmLambda(
    private val state: DatePickerState, private val onDateSelected: Function1<Any?, Any?>, private val onDismiss: functions.Action,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            TextButton({
                state.selectedDateMillis?.let { onDateSelected(dates.LocalDate.fromEpochMillis(it)) }
                onDismiss()
            }) { Text("OK") }
        }
        return Unit
    }
}
