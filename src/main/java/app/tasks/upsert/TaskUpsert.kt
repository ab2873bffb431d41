/*
 * Holds the state and actions of the sheet that creates or edits a task, and the composable that
 * shows it. The component owns a MutableStateFlow of TaskUpsertState, and the field handlers
 * change it by copying. When a taskId is given, init first fetches that task and fills the state
 * from it. onSaveClick builds a GrokTaskMessage from a snapshot of the state and sends it on the
 * component's coroutine scope.
 */
package app.tasks.upsert

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.ComposeLambda
import app.tasks.Task
import app.tasks.TaskRecurrence
import app.tasks.model.GrokTaskRecurrence
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import grok_api_v2.GrokTaskMessage
import grok_api_v2.TasksClient
import java.time.Instant
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A new task starts with push notifications on and email off.
 */
data class TaskNotifications(val push: Boolean = true, val email: Boolean = false)

/** The task sheet's fields; [isLoading] while an edited task is fetched, [isSaving] while it is sent. */
data class TaskUpsertState(
    val title: String = "",
    val prompt: String = "",
    val recurrence: TaskRecurrence = TaskRecurrence(),
    val notifications: TaskNotifications = TaskNotifications(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
) {
    /**
     * Whitespace-only text counts as blank. Save also stays off while a fetch or a send is
     * running, so a second tap can't send twice.
     */
    val isSaveEnabled: Boolean get() = title.isNotBlank() && prompt.isNotBlank() && !isLoading && !isSaving
}

object TaskUpsertTexts {
    const val titleLabel = "Title"
    const val titlePlaceholder = "Name the task"
    const val promptLabel = "Prompt"
    const val promptPlaceholder = "What should Grok do each time?"
}

/**
 * The task create and edit sheet: a new task when [taskId] is null, else the stored one, loaded first. Saving sends
 * the task with its schedule request to the tasks API and closes the sheet; a refused save leaves it open.
 */
class TaskUpsertComponent(
    componentContext: ComponentContext,
    private val taskId: String?,
    private val client: TasksClient,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
) : ComponentContext by componentContext, ScreenComponent {
    /**
     * Only an edit starts in the loading state, and the fetch in init ends it.
     */
    private val mutableState = MutableStateFlow(TaskUpsertState(isLoading = taskId != null))
    val state: StateFlow<TaskUpsertState> = mutableState
    private val scope = coroutineScope(mainContext)

    init {
        if (taskId != null) scope.launch {
            // Any exception from getTask or from Task.of becomes null. The fields then keep their
            // defaults and only isLoading is cleared.
            val task = runCatching { Task.of(client.getTask(taskId)) }.getOrNull()
            mutableState.update {
                if (task == null) it.copy(isLoading = false)
                else TaskUpsertState(task.title, task.prompt, task.recurrence, TaskNotifications(task.pushNotifications, task.emailNotifications))
            }
        }
    }

    fun onTitleChange(title: String) = mutableState.update { it.copy(title = title) }

    fun onPromptChange(prompt: String) = mutableState.update { it.copy(prompt = prompt) }

    /**
     * Only the type changes, and the rest of the recurrence is kept.
     */
    fun onRecurrenceTypeChange(type: GrokTaskRecurrence) = mutableState.update { it.copy(recurrence = it.recurrence.copy(type = type)) }

    fun onRecurrenceChange(recurrence: TaskRecurrence) = mutableState.update { it.copy(recurrence = recurrence) }

    fun onPushNotificationsSettingChange(enabled: Boolean) =
        mutableState.update { it.copy(notifications = it.notifications.copy(push = enabled)) }

    fun onEmailNotificationsSettingChange(enabled: Boolean) =
        mutableState.update { it.copy(notifications = it.notifications.copy(email = enabled)) }

    fun onDismissRequest() = close()

    fun onSaveClick() {
        val current = state.value
        // This repeats the button's enabled rule, so a direct call obeys it too.
        if (!current.isSaveEnabled) return
        mutableState.update { it.copy(isSaving = true) }
        // The offset id of the device zone at this moment, for example "+02:00", or "Z" at UTC.
        val utcOffset = ZoneId.systemDefault().rules.getOffset(Instant.now()).id
        val schedule = current.recurrence.toSchedule(current.title, utcOffset)
        // The message is built from the snapshot taken before isSaving was set. With no taskId,
        // the id sent is an empty string.
        val message = GrokTaskMessage(taskId ?: "", current.title, current.prompt, schedule, current.notifications.push, current.notifications.email)
        scope.launch {
            // Any exception from upsertTask counts as a refusal. isSaving is then cleared, so the
            // button re-enables and the edits stay.
            if (runCatching { client.upsertTask(message) }.isSuccess) close() else mutableState.update { it.copy(isSaving = false) }
        }
    }
}

/** The sheet as the root's screen shows it. */
@Composable
fun TaskUpsertContent(component: TaskUpsertComponent) {
    // collectAsState makes the sheet recompose each time the component's state flow emits.
    val state = component.state.collectAsState()
    Surface(Modifier.fillMaxSize()) { ComposeLambda(10, component, state).invoke(null, currentComposer, 0) }
}
