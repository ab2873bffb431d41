// Stand-in for the scheduled-tasks API (its messages and client) and for its server: TasksServer keeps the tasks,
// each with its schedule and notification settings, in memory and answers from them.
package grok_api_v2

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
    private var lastId = 0

    override suspend fun getTask(taskId: String) = synchronized(this) { tasks[taskId] ?: throw notFound(taskId) }

    override suspend fun upsertTask(task: GrokTaskMessage) = synchronized(this) {
        require(task.title.isNotBlank() && task.prompt.isNotBlank()) { "INVALID_ARGUMENT: a task needs a title and a prompt" }
        if (task.taskId.isNotEmpty() && task.taskId !in tasks) throw notFound(task.taskId)
        val stored = if (task.taskId.isEmpty()) task.copy(taskId = "task-${++lastId}") else task
        stored.also { tasks[it.taskId] = it }
    }

    fun tasks(): List<GrokTaskMessage> = synchronized(this) { tasks.values.toList() }

    private fun notFound(id: String) = NoSuchElementException("NOT_FOUND: no task $id")
}
