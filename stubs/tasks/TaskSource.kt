// Stand-in for the Play services task-completion source (obfuscated name): a task completed once.
package tasks

import java.util.concurrent.CompletableFuture

class TaskSource {
    val task = CompletableFuture<Any?>()

    fun complete(result: Any?) {
        check(task.complete(result)) { "Task is already complete" }
    }
}
