package tasks

/** A lazy list's key (or content type) for a task. */
typealias TaskKey = (Any?) -> Any?

/** A scheduled task as a list shows it. */
data class TaskEntry(val task: Task) {
    data class Task(val id: String, val title: String)
}

/** A task picked from the list, by its id. */
data class TaskSelected(val taskId: String)
