// Stand-in for the scheduled-tasks API (its messages and client) and for its server: TasksServer keeps the tasks,
// each with its schedule and notification settings, in memory and answers from them; a task's status follows from
// its schedule and, for a one-time task, the first run it was set for.
package grok_api_v2

import grok.tasks.Completed
import grok.tasks.GrokTaskStatus
import grok.tasks.Scheduled
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

data class GrokTaskMessage(
    val taskId: String,
    val title: String,
    val prompt: String,
    val schedule: CreateTaskScheduleRequest,
    val pushNotifications: Boolean,
    val emailNotifications: Boolean,
)

interface TasksClient {
    suspend fun getTask(taskId: String): GrokTaskMessage

    /** Creates the task when [task]'s id is empty (the answer carries the new id), else replaces the task. */
    suspend fun upsertTask(task: GrokTaskMessage): GrokTaskMessage
}

class TasksServer : TasksClient {
    private val tasks = linkedMapOf<String, GrokTaskMessage>()
    private val firstRuns = mutableMapOf<String, Instant>()
    private var lastId = 0

    override suspend fun getTask(taskId: String) = synchronized(this) { tasks[taskId] ?: throw notFound(taskId) }

    override suspend fun upsertTask(task: GrokTaskMessage) = synchronized(this) {
        require(task.title.isNotBlank() && task.prompt.isNotBlank()) { "INVALID_ARGUMENT: a task needs a title and a prompt" }
        if (task.taskId.isNotEmpty() && task.taskId !in tasks) throw notFound(task.taskId)
        val stored = if (task.taskId.isEmpty()) task.copy(taskId = "task-${++lastId}") else task
        firstRuns[stored.taskId] = nextRun(stored.schedule, Instant.now())
        stored.also { tasks[it.taskId] = it }
    }

    /** A task's status: a one-time task is completed once its run has passed, else it is scheduled for its next run. */
    fun status(taskId: String, now: Instant = Instant.now()): GrokTaskStatus = synchronized(this) {
        val schedule = (tasks[taskId] ?: throw notFound(taskId)).schedule
        if (schedule.cadence == TaskCadence.ONCE && !firstRuns.getValue(taskId).isAfter(now)) return Completed
        Scheduled(kotlin.time.Instant.fromEpochSeconds(nextRun(schedule, now).epochSecond), isPaused = !schedule.enabled)
    }

    /** The schedule's first run after [now]: its cron value counts minutes from the start of its cadence's period. */
    private fun nextRun(schedule: CreateTaskScheduleRequest, now: Instant): Instant {
        val offset = ZoneOffset.of(schedule.utcOffset ?: "Z")
        val today = now.atOffset(offset).toLocalDate()
        var start: LocalDate = when (schedule.cadence) {
            TaskCadence.ONCE, TaskCadence.DAILY -> today
            TaskCadence.WEEKLY -> today.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
            TaskCadence.MONTHLY -> today.withDayOfMonth(1)
            TaskCadence.YEARLY -> today.withDayOfMonth(1).withMonth(schedule.cronEndMonth ?: 1)
        }
        while (true) {
            val run = start.atStartOfDay().plusMinutes((schedule.cronExpression ?: 0).toLong()).toInstant(offset)
            if (run.isAfter(now)) return run
            start = when (schedule.cadence) {
                TaskCadence.ONCE, TaskCadence.DAILY -> start.plusDays(1)
                TaskCadence.WEEKLY -> start.plusWeeks(1)
                TaskCadence.MONTHLY -> start.plusMonths(1)
                TaskCadence.YEARLY -> start.plusYears(1)
            }
        }
    }

    fun tasks(): List<GrokTaskMessage> = synchronized(this) { tasks.values.toList() }

    private fun notFound(id: String) = NoSuchElementException("NOT_FOUND: no task $id")
}
