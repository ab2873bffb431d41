/*
 * Gives task statuses shorter names and turns a task's recurrence and status into the localized
 * strings a task row shows, read inside the composer.
 */
package tasks

import androidx.compose.runtime.Composer
import app.tasks.model.GrokTaskRecurrence
import grok.tasks.Archived
import grok.tasks.Completed
import grok.tasks.Failed
import grok.tasks.GrokTaskStatus
import grok.tasks.Scheduled
import composable.composeValue
import ai.x.grok.R

/** Other names of a task's status and its kinds (grok/tasks). */
typealias TaskStatus = GrokTaskStatus
typealias TaskScheduled = Scheduled
typealias TaskArchived = Archived
typealias TaskCompleted = Completed
typealias TaskFailed = Failed

/** The words a task row shows: how often it runs, and its status. */
object TaskFormatting {
    @JvmStatic
    fun subtitle(schedule: GrokTaskRecurrence, composer: Composer): String = composeValue(composer) {
        androidx.compose.ui.res.stringResource(
            when (schedule) {
                // The when has no else branch, so a new recurrence must get its own string here.
                GrokTaskRecurrence.Once -> R.string.task_once
                GrokTaskRecurrence.Daily -> R.string.task_daily
                GrokTaskRecurrence.Weekly -> R.string.task_weekly
                GrokTaskRecurrence.Monthly -> R.string.task_monthly
                GrokTaskRecurrence.Yearly -> R.string.task_yearly
            },
        )
    }

    /** The status label; [compact] drops a failure's message. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun statusLabel(status: GrokTaskStatus, compact: Boolean, composer: Composer, changed: Int): String = composeValue(composer) {
        // A paused scheduled task shows the paused label. A failure shows its own message unless
        // compact is set or the message is null; then the generic failed label is used, so
        // compact=false shows the message and compact=true shows task_failed.
        when (status) {
            is Scheduled -> androidx.compose.ui.res.stringResource(if (status.isPaused) R.string.task_paused else R.string.task_scheduled)
            Archived -> androidx.compose.ui.res.stringResource(R.string.task_archived)
            Completed -> androidx.compose.ui.res.stringResource(R.string.task_completed)
            is Failed -> status.message?.takeIf { !compact } ?: androidx.compose.ui.res.stringResource(R.string.task_failed)
        }
    }
}


