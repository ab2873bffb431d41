package tasklist

import app.tasks.upsert.TaskUpsertComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import grok.tasks.GrokTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import results.Failure
import results.LoadResult
import results.Loading
import results.Success

/** The tasks a list shows. */
data class TaskListData(val tasks: List<GrokTask>)

/** The sheet the tasks screen has open: a new task's, or an existing task's. */
sealed interface TaskSheet {
    data object Create : TaskSheet

    data class Edit(val task: GrokTask) : TaskSheet
}

/**
 * The scheduled-tasks screen: loads the user's tasks, and opens the create or edit sheet, the task editor that
 * [editor] makes for a new task (a null id) or the picked one; closing the sheet reloads the list.
 */
class TasksComponent(
    componentContext: ComponentContext,
    mainContext: CoroutineContext,
    private val loadTasks: suspend () -> List<GrokTask>,
    editor: (ComponentContext, String?, () -> Unit) -> TaskUpsertComponent,
) : ComponentContext by componentContext, component.ScreenComponent {
    private val scope = coroutineScope(mainContext)
    private val state = MutableStateFlow<LoadResult>(Loading)
    private var loadJob: Job? = null
    private val sheetNavigation = SlotNavigation<TaskSheet>()
    private val sheet: Value<ChildSlot<TaskSheet, TaskUpsertComponent>> = childSlot(
        source = sheetNavigation,
        serializer = null,
        handleBackButton = true,
    ) { sheet, context ->
        editor(context, (sheet as? TaskSheet.Edit)?.task?.id) {
            sheetNavigation.dismiss()
            reload()
        }
    }

    init {
        reload()
    }

    fun getState(): StateFlow<LoadResult> = state

    fun sheets(): Value<ChildSlot<TaskSheet, TaskUpsertComponent>> = sheet

    fun reload() {
        state.value = Loading
        loadJob?.cancel()
        loadJob = scope.launch {
            state.value = try {
                Success(TaskListData(loadTasks()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    fun onCreateTask() {
        sheetNavigation.activate(TaskSheet.Create)
    }

    fun onTaskClick(task: GrokTask) {
        sheetNavigation.activate(TaskSheet.Edit(task))
    }
}
