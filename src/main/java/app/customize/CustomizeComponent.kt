package app.customize

import app.load.LoadError
import app.load.LoadState
import app.load.LoadStateSerializer
import app.load.Loaded
import app.load.Loading
import app.outcome.Failure
import app.outcome.Outcome
import app.outcome.Success
import app.result.discardValue
import app.state.stateStore
import app.ui.support.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.google.android.gms.internal.measurement.j2_2
import com.google.protobuf.o_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomizeComponent(
    componentContext: ComponentContext,
    private val protoStore: o_2,
    private val repository: SystemPromptRepository,
    mainContext: CoroutineContext,
) :
    Customize, ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so reload still works
     * afterwards.
     */
    private val scope = coroutineScope(mainContext + SupervisorJob())
    private val eventsChannel = Channel<CustomizeEvent>(capacity = Channel.BUFFERED)

    val internalState: MutableStateFlow<LoadState<CustomizeState>> by stateStore(
        LoadStateSerializer(CustomizeState.serializer()),
        { it },
        "internalState",
    ) {
        Loading
    }

    /**
     * Maps to an empty list while Loading or after LoadError.
     */
    override val state = j2_2.A(internalState, scope) { loadState ->
        loadState.valueOrNull()?.presets?.map { preset -> toUiState(preset) }.orEmpty()
    }

    init {
        scope.launch {
            // The result overwrites whatever value the state holds when the fetch finishes.
            internalState.value = fetchState()
        }
    }

    /**
     * The applier runs only on Loaded. Edits made while Loading or after LoadError are dropped.
     */
    fun updateState(applier: CustomizeState.() -> CustomizeState) {
        internalState.update { current ->
            when (current) {
                is Loaded -> Loaded(current.value.applier())
                is Loading, is LoadError -> current
            }
        }
    }

    suspend fun fetchState(): LoadState<CustomizeState> {
        val response = repository.getCustomization()
        return when (response) {
            is Success -> {
                val data = response.value
                // The list always starts with exactly one custom preset, either the stored one or
                // an empty one with PresetId.Custom.
                val defaultPreset = data.customPrompt?.let { template ->
                    InternalPreset(
                        id = template.id,
                        title = "",
                        description = "",
                        prompt = template.prompt,
                        isCustom = true,
                    )
                } ?: InternalPreset(
                    id = PresetId.Custom,
                    title = "",
                    description = "",
                    prompt = "",
                    isCustom = true,
                )

                val presets = listOf(defaultPreset) +
                    data.presets.map { preset ->
                        InternalPreset(
                            id = preset.id,
                            title = preset.title,
                            description = preset.description,
                            prompt = preset.prompt,
                            isCustom = false,
                        )
                    }

                Loaded(
                    value = CustomizeState(
                        selectedId = data.selectedId,
                        presets = presets,
                    ),
                )
            }

            is Failure -> LoadError(
                cause = null,
                throwable = null,
            )
        }
    }

    public override fun reload() {
        scope.launch {
            internalState.value = fetchState()
        }
    }

    public override fun selectPreset(id: PresetId) {
        updateState {
            copy(selectedId = id)
        }
    }

    fun findSelectedPreset(): InternalPreset? {
        // Returns null while not Loaded, when selectedId is null, or when no preset has that id.
        val current = internalState.value.valueOrNull() ?: return null
        return current.presets.firstOrNull { preset -> preset.id == current.selectedId }
    }

    public override fun dismiss() {
        protoStore.Y.invoke()
    }

    override val events: ReceiveChannel<CustomizeEvent>
        get() = this.eventsChannel

    // Stores the prompt of a selected custom preset and puts the stored preset into the state.
    suspend fun resolvePreset(): Outcome<Unit> {
        val preset = findSelectedPreset()
        // Only a custom preset that still has the placeholder PresetId.Custom id gets created. Any
        // other selection, or none, succeeds without a repository call.
        if (preset == null || preset.id != PresetId.Custom) {
            return Success(Unit)
        }
        val repositoryResult = when (val created = repository.createCustomPrompt(preset.prompt)) {
            is Failure -> created
            is Success -> Success(
                InternalPreset(
                    id = created.value.id,
                    title = "",
                    description = "",
                    prompt = created.value.prompt,
                    isCustom = true,
                ),
            )
        }
        if (repositoryResult is Success) {
            val saved = repositoryResult.value
            updateState {
                copy(
                    selectedId = saved.id,
                    presets = presets.map { existing -> if (existing.isCustom) saved else existing },
                )
            }
        }
        return repositoryResult.discardValue()
    }

    override fun setEnabled(enabled: Boolean) {
        updateState {
            // Disabling clears the selection, while enabling keeps whatever is selected and
            // restores nothing.
            if (enabled) this else copy(selectedId = null)
        }
    }

    override fun onPromptChanged(text: String) {
        val editPrompt: (InternalPreset) -> InternalPreset = { preset -> preset.copy(prompt = text) }
        updateState {
            // The new text goes to every custom preset; built-in presets are untouched.
            copy(presets = presets.map { existing -> if (existing.isCustom) editPrompt(existing) else existing })
        }
    }

    /**
     * Steps run in order: create a new custom prompt, update the selected custom prompt, then
     * store the selected id. The first failure is returned and skips the later steps.
     */
    suspend fun applySelection(): Outcome<InternalPreset?> {
        val selectedResult: Outcome<InternalPreset?> = when (val resolved = resolvePreset()) {
            is Failure -> resolved
            is Success -> {
                val selected = findSelectedPreset()
                if (selected == null || !selected.isCustom) {
                    Success(selected)
                } else {
                    when (val updateResult = repository.updateCustomPrompt(CustomPrompt(id = selected.id, prompt = selected.prompt))) {
                        is Failure -> updateResult
                        is Success -> Success(selected)
                    }
                }
            }
        }
        val selected = when (selectedResult) {
            is Failure -> return selectedResult
            is Success -> selectedResult.value
        }
        // A null id is sent when nothing is selected, for example after setEnabled(false).
        return when (val persistResult = repository.setSelectedPreset(selected?.id)) {
            is Failure -> persistResult
            is Success -> Success(selected)
        }
    }
}
