package app.tasks

import app.size.AppUtils
import app.size.buildTaskSchedule
import app.tasks.model.GrokTaskRecurrence
import app.ui.icons.solidIcon
import grok_api_v2.CreateTaskScheduleRequest
import grok_api_v2.GrokTaskMessage
import grok_api_v2.TaskCadence
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * When a task runs: its [type], the time of day, and for a weekly task the day of the week (1 is Monday), for a
 * monthly or yearly one the day of the month and for a yearly one the month.
 */
data class TaskRecurrence(
    val type: GrokTaskRecurrence = GrokTaskRecurrence.Daily,
    val hour: Int = 9,
    val minute: Int = 0,
    val dayOfWeek: Int = 1,
    val dayOfMonth: Int = 1,
    val month: Int = 1,
) {
    private val minuteOfDay get() = hour * 60 + minute

    /**
     * The create-schedule request (AppUtils.buildTaskSchedule) for the tasks API: the cadence, and as its cron value the
     * minutes from the start of the cadence's period (the week from Monday, the month from its first day) with the month
     * apart for a yearly task.
     */
    fun toSchedule(name: String, utcOffset: String): CreateTaskScheduleRequest {
        val (cadence, start) = when (type) {
            GrokTaskRecurrence.Once -> TaskCadence.ONCE to 0
            GrokTaskRecurrence.Daily -> TaskCadence.DAILY to 0
            GrokTaskRecurrence.Weekly -> TaskCadence.WEEKLY to (dayOfWeek - 1) * MINUTES_PER_DAY
            GrokTaskRecurrence.Monthly -> TaskCadence.MONTHLY to (dayOfMonth - 1) * MINUTES_PER_DAY
            GrokTaskRecurrence.Yearly -> TaskCadence.YEARLY to (dayOfMonth - 1) * MINUTES_PER_DAY
        }
        val month = if (type == GrokTaskRecurrence.Yearly) month else null
        return AppUtils.buildTaskSchedule(cadence, name, start + minuteOfDay, month, utcOffset)
    }

    companion object {
        const val MINUTES_PER_DAY = 24 * 60

        /** The recurrence a stored schedule describes (the reverse of [toSchedule]). */
        fun of(schedule: CreateTaskScheduleRequest): TaskRecurrence {
            val cron = schedule.cronExpression ?: 0
            val day = cron / MINUTES_PER_DAY + 1
            val minuteOfDay = cron % MINUTES_PER_DAY
            val type = when (schedule.cadence) {
                TaskCadence.ONCE -> GrokTaskRecurrence.Once
                TaskCadence.DAILY -> GrokTaskRecurrence.Daily
                TaskCadence.WEEKLY -> GrokTaskRecurrence.Weekly
                TaskCadence.MONTHLY -> GrokTaskRecurrence.Monthly
                TaskCadence.YEARLY -> GrokTaskRecurrence.Yearly
            }
            return TaskRecurrence(
                type, minuteOfDay / 60, minuteOfDay % 60,
                dayOfWeek = if (type == GrokTaskRecurrence.Weekly) day else 1,
                dayOfMonth = if (type == GrokTaskRecurrence.Monthly || type == GrokTaskRecurrence.Yearly) day else 1,
                month = schedule.cronEndMonth ?: 1,
            )
        }
    }
}

/** A scheduled task: what Grok is asked ([prompt]) and when. */
data class Task(
    val id: String,
    val title: String,
    val prompt: String,
    val recurrence: TaskRecurrence,
    val pushNotifications: Boolean = true,
    val emailNotifications: Boolean = false,
) {
    companion object {
        fun of(message: GrokTaskMessage) = Task(
            message.taskId, message.title, message.prompt, TaskRecurrence.of(message.schedule),
            message.pushNotifications, message.emailNotifications,
        )
    }
}

object TaskIcons {
    /** Two arrows in a circle, as one solid ring. */
    val Recurrence = solidIcon("Recurrence", 12f to 3f, 21f to 12f, 12f to 21f, 3f to 12f, 12f to 3f, 12f to 6f, 6f to 12f, 12f to 18f, 18f to 12f, 12f to 6f)
}

/** "Daily at 09:00", "Weekly on Monday at 09:00", "Monthly on day 5 at 18:30", "Yearly on March 5 at 09:00", "Once at 09:00". */
fun recurrenceLabel(recurrence: TaskRecurrence): String {
    val time = "at %02d:%02d".format(recurrence.hour, recurrence.minute)
    fun name(value: java.time.temporal.TemporalAccessor) = when (value) {
        is DayOfWeek -> value.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        else -> (value as Month).getDisplayName(TextStyle.FULL, Locale.ENGLISH)
    }
    return when (recurrence.type) {
        GrokTaskRecurrence.Once -> "Once $time"
        GrokTaskRecurrence.Daily -> "Daily $time"
        GrokTaskRecurrence.Weekly -> "Weekly on ${name(DayOfWeek.of(recurrence.dayOfWeek))} $time"
        GrokTaskRecurrence.Monthly -> "Monthly on day ${recurrence.dayOfMonth} $time"
        GrokTaskRecurrence.Yearly -> "Yearly on ${name(Month.of(recurrence.month))} ${recurrence.dayOfMonth} $time"
    }
}
