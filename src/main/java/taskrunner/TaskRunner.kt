package taskrunner

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import tasks.TaskRunnerSetup

/** A task an answer offers to run. */
@Serializable
data class Task(val id: String, val title: String)

/** The task screen shown over the chat. */
@Serializable
data class TaskScreenConfig(val task: Task)

/** The chat's overlay: at most one task screen, shown through [navigation]; back closes it. */
class TaskRunner(componentContext: ComponentContext, setup: TaskRunnerSetup) : ComponentContext by componentContext {
    val navigation = SlotNavigation<TaskScreenConfig>()

    val slot: Value<ChildSlot<TaskScreenConfig, Any>> = childSlot(
        source = navigation,
        serializer = TaskScreenConfig.serializer(),
        handleBackButton = true,
        childFactory = { config, context -> setup.factories.create(config, context, setup.onTaskAction) },
    )
}

class TaskRunnerFactory {
    fun create(componentContext: ComponentContext, setup: TaskRunnerSetup) = TaskRunner(componentContext, setup)
}
