package composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D

/**
 * Re-runs a three-argument composable: the task list (13), a suggestion row (5) or the suggestions column (4), or the
 * history search results (27); the composable dispatcher's cases of those numbers (a the target, b the scope, c the modifier).
 */
typealias TripleRestart = app.compose.ComposableDispatcher

/** Re-runs a task row (13) or a task's status row (14). */
class PairRestart(private val changed: Int, val kind: Int, private val a: Any?, private val b: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 13) D.taskRow(a as grok.tasks.GrokTask, b, composer, this.changed or 1)
        else D.taskStatusRow(a as tasks.TaskStatus, b, composer, this.changed or 1)
    }
}

/** Re-runs AbstractComposeDecoder.scrollEffect: the merged content lambda's kind 27 (the threshold in its changed slot). */
typealias ScrollRestart = app.compose.ComposableLambdaAdapter
