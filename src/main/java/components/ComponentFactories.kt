package components

import com.arkivanov.decompose.ComponentContext
import taskrunner.Task
import taskrunner.TaskScreenConfig

/** Makes the component of an overlay screen; kind 16 is the task screen. */
class ComponentFactories(private val kind: Int) {
    fun create(config: TaskScreenConfig, context: ComponentContext, onTaskAction: (Task) -> Unit): Any =
        TaskScreen(context, config.task, onTaskAction)
}

/** A task shown over the chat; running it hands it to the chat's callbacks. */
class TaskScreen(componentContext: ComponentContext, val task: Task, private val onTaskAction: (Task) -> Unit) :
    ComponentContext by componentContext {
    fun run() = onTaskAction(task)
}
