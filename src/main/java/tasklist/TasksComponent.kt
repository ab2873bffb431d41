package tasklist

import grok.tasks.GrokTask
import kotlinx.coroutines.CoroutineScope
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

/** The scheduled-tasks screen: loads the user's tasks, and opens the create or edit sheet. */
class TasksComponent(private val scope: CoroutineScope, private val loadTasks: suspend () -> List<GrokTask>) : component.ScreenComponent {
    private val state = MutableStateFlow<LoadResult>(Loading)
    private val sheet = MutableStateFlow<TaskSheet?>(null)

    init {
        reload()
    }

    fun getState(): StateFlow<LoadResult> = state

    fun sheets(): MutableStateFlow<TaskSheet?> = sheet

    fun reload() {
        state.value = Loading
        scope.launch {
            state.value = try {
                Success(TaskListData(loadTasks()))
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    fun onCreateTask() {
        sheet.value = TaskSheet.Create
    }

    fun onTaskClick(task: GrokTask) {
        sheet.value = TaskSheet.Edit(task)
    }
}
