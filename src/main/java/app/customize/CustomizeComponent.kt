/*
 * Loads system prompt data from SystemPromptRepository into a LoadState flow that starts as
 * Loading and is replaced by fetchState on creation and on reload. Edits to selection, enablement
 * and the custom prompt go through updateState, which changes only a Loaded value. Saving runs
 * applySelection's chain: create a draft custom prompt if one is selected, update a selected
 * custom prompt, then store the selected id. Each step stops at the first Failure. Events reach
 * the sheet through a buffered channel.
 */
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomizeComponent(
    componentContext: ComponentContext,
    val protoStore: CustomizePresetsActions,
    private val repository: SystemPromptRepository,
    mainContext: CoroutineContext,
) :
    Customize, ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this
     * lifecycle-bound scope.
     */
    private val scope = coroutineScope(mainContext + SupervisorJob())
    /**
     * Buffered, so sending an event does not suspend until the buffer fills.
     */
    val eventsChannel = Channel<CustomizeEvent>(capacity = Channel.BUFFERED)

    /**
     * The factory lambda supplies the starting Loading value; the state is kept by stateStore
     * under the key "internalState".
     */
    val internalState: MutableStateFlow<LoadState<UiState>> by stateStore(
        LoadStateSerializer(UiState.serializer()),
        { it },
        "internalState",
    ) {
        Loading
    }

    /**
     * The sheet's view of the state, mapped by DispatchFunction kind 0.
     */
    override val state = j2_2.A(internalState, scope) { loadState ->
        DispatchFunction(0).invoke(loadState) as LoadState<CustomizeState>
    }

    init {
        // The fetched result overwrites any value present, including one restored by stateStore.
        scope.launch {
            internalState.value = fetchState()
        }
    }

    /**
     * Applied only to a Loaded value; while Loading or after LoadError the applier is not run and
     * the edit is lost.
     */
    fun updateState(applier: UiState.() -> UiState) {
        internalState.update { current ->
            when (current) {
                is Loaded -> Loaded(current.value.applier())
                is Loading, is LoadError -> current
            }
        }
    }

    /**
     * A Failure becomes LoadError with both cause and throwable null, so the repository's error
     * detail is not kept here.
     */
    suspend fun fetchState(): LoadState<UiState> {
        val response = repository.loadPromptState()
        return when (response) {
            is Success -> {
                val data = response.value
                // The list always starts with exactly one custom preset, either the stored one or
                // an empty one with PresetId.CustomDraft.
                val defaultPreset = data.customPreset?.let { template ->
                    InternalPreset(
                        id = template.id,
                        title = "",
                        description = "",
                        prompt = template.prompt,
                        isCustom = true,
                    )
                } ?: InternalPreset(
                    id = PresetId.CustomDraft,
                    title = "",
                    description = "",
                    prompt = "",
                    isCustom = true,
                )

                // For example, no stored custom preset and two predefined ones give three presets:
                // CustomDraft first, then the two in repository order.
                val presets = listOf(defaultPreset) +
                    data.predefinedPresets.map { preset ->
                        InternalPreset(
                            id = preset.id,
                            title = preset.title,
                            description = preset.description,
                            prompt = preset.prompt,
                            isCustom = false,
                        )
                    }

                Loaded(
                    value = UiState(
                        selectedId = data.selectedPresetId,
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

    /**
     * The state is not reset to Loading, so the old value stays visible until the new fetch
     * finishes.
     */
    public override fun reload() {
        scope.launch {
            internalState.value = fetchState()
        }
    }

    /**
     * The id is not checked against presets; an unmatched id makes findSelectedPreset return null.
     */
    public override fun selectPreset(id: PresetId) {
        updateState {
            copy(selectedId = id)
        }
    }

    /**
     * Returns null when the state is not Loaded or when no preset has the selected id.
     */
    fun findSelectedPreset(): InternalPreset? {
        val current = internalState.value.valueOrNull() ?: return null
        return current.presets.firstOrNull { preset -> preset.id == current.selectedId }
    }

    public override fun dismiss() {
        protoStore.onFinished()
    }

    override fun save() {
        scope.launch(block = ResultHandlingCoroutine(this))
    }

    override val events: ReceiveChannel<CustomizeEvent>
        get() = this.eventsChannel

    // Stores the prompt of a selected custom preset and puts the stored preset into the state.
    suspend fun resolvePreset(): Outcome<Unit> {
        val preset = findSelectedPreset()
        // Only a custom preset that still has the placeholder PresetId.CustomDraft id gets created. Any
        // other selection, or none, succeeds without a repository call.
        if (preset == null || preset.id != PresetId.CustomDraft) {
            return Success(Unit)
        }
        // A Failure from creation is returned as is; a Success is wrapped as a custom preset
        // carrying the server's id and prompt.
        val repositoryResult = when (val created = repository.createSystemPrompt(preset.prompt)) {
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
            // Every custom preset is replaced by the saved one. fetchState builds exactly one, so
            // the CustomDraft entry gets the new id, and the selection moves to that id.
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
            // Disabling clears the selection, and enabling selects the first preset.
            StateUpdateFunction(0, enabled).invoke(this) as UiState
        }
    }

    /**
     * Edits the prompt of every custom preset, whether or not it is selected.
     */
    override fun onPromptChanged(text: String) {
        val editPrompt: (InternalPreset) -> InternalPreset = { preset -> preset.copy(prompt = text) }
        updateState {
            copy(presets = presets.map { existing -> if (existing.isCustom) editPrompt(existing) else existing })
        }
    }

    /**
     * The selection is read again after resolvePreset, because creation may have replaced a
     * CustomDraft id with the stored id.
     */
    suspend fun applySelection(): Outcome<InternalPreset?> {
        val selectedResult: Outcome<InternalPreset?> = when (val resolved = resolvePreset()) {
            is Failure -> resolved
            is Success -> {
                val selected = findSelectedPreset()
                // A null or predefined selection skips updateSystemPrompt and goes straight to
                // storing its id.
                if (selected == null || !selected.isCustom) {
                    Success(selected)
                } else {
                    when (val updateResult = repository.updateSystemPrompt(CustomPreset(id = selected.id, prompt = selected.prompt))) {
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
        // With nothing selected, the id stored is null.
        return when (val persistResult = repository.setSelectedPromptId(selected?.id)) {
            is Failure -> persistResult
            is Success -> Success(selected)
        }
    }
}
