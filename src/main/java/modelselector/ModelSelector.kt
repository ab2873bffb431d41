package modelselector

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The model picked for the conversation (null: the default one) and whether the selector shows. */
data class ModelSelectorState(val selectedModelId: String? = null, val isVisible: Boolean = false)

/** What the user does with the model selector. */
sealed interface ModelSelectorEvent {
    data object Open : ModelSelectorEvent
    data object Close : ModelSelectorEvent
    data class Select(val modelId: String) : ModelSelectorEvent
    data class Toggle(val id: String) : ModelSelectorEvent
    data object Reset : ModelSelectorEvent
}

/** Holds the model selector's state. */
class ModelSelectorController {
    private val current = MutableStateFlow(ModelSelectorState())
    val state: StateFlow<ModelSelectorState> = current

    fun selectModel(modelId: String) = current.update { it.copy(selectedModelId = modelId) }

    fun show(flag: Boolean) = current.update { it.copy(isVisible = flag) }

    fun select(event: ModelSelectorEvent.Select) = selectModel(event.modelId)

    fun reset() = current.update { it.copy(selectedModelId = null) }
}
