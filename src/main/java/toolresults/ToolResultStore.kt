package toolresults

import kotlinx.coroutines.flow.MutableStateFlow
import loading.Loaded

/** The outputs of tool calls, by call id. */
interface ToolResultStore {
    val results: MutableStateFlow<Map<String, Loaded<Any>>>
}
