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
 * Re-runs a five-argument composable of AbstractComposeDecoder: the suggestions bar (kind 0), or by its arguments the
 * history search state, the history search list, or the image feed.
 */
@Suppress("UNCHECKED_CAST")
class FiveArgRestart(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?, private val changed: Int,
    val kind: Int = -1,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = this.changed or 1
        when {
            kind == 0 -> D.suggestionsBar(
                a as layout.ColumnScope, b as scrolling.ScrollBehavior, c as Set<*>, d as Function1<Any?, Any?>, e as Modifier, composer, flags,
            )
            a is history.SearchResults && c is Function1<*, *> -> D.historySearchList(
                a, b as layout.PaddingValues, c as Function1<Any?, Any?>, d as Function1<Any?, Any?>, e as Modifier, composer, flags,
            )
            a is history.SearchState -> D.historySearchState(
                a, b as layout.PaddingValues, c as Modifier, d as Function1<Any?, Any?>?, e as Function1<Any?, Any?>, composer, flags,
            )
            else -> D.imageFeed(
                a as theme.ScreenScope, b as app.effects.ImageFeedComponent, c as layout.PaddingValues, d as scrolling.ScrollBehavior,
                e as Modifier, composer, flags,
            )
        }
    }
}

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
