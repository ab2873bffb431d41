/*
 * Holds the chat screen's customization state and runs the Customize sheet. On creation it
 * launches a load that checks the customize flag and, when the flag is on, reads the selected
 * system prompt into the state. It also launches a LifecycleCollector. The state flow is
 * registered with the state keeper under "state", so it is saved and restored with the component.
 * The sheet is a single child slot that openCustomize opens and onFinished dismisses, and onSaved
 * writes a saved preset into the state.
 */
package app.customize

import app.ui.support.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import mapping.toGrokCustomizationPreset
import outcome.Success
import kotlin.coroutines.CoroutineContext

class CustomizePresetsViewModel(
    context: ComponentContext,
    private val featureConfig: SettingsApi,
    private val presetSource: SystemPromptRepository,
    slotFactory: CustomizeSlotFactory,
    appScope: CoroutineContext,
) : CustomizePresetsActions, ComponentContext by context {

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other.
     */
    private val scope = coroutineScope(appScope + SupervisorJob())

    /**
     * Restores the saved CustomizationState when one exists and otherwise starts from defaults;
     * StateValueSelector supplies the value to save.
     */
    private val _state by saveable(
        serializer = CustomizationState.serializer(),
        state = StateValueSelector,
        key = "state",
    ) { savedState -> MutableStateFlow(savedState ?: CustomizationState()) }

    private val slotNavigation = SlotNavigation<Unit>()

    private val presetsFlow = childSlot(
        source = slotNavigation,
        serializer = Unit.serializer(),
        childFactory = { _, childContext -> slotFactory.create(childContext, this) },
    )

    // Loads the selected preset when the customize feature flag is on
    suspend fun refreshCustomizations() {
        // Suspends until awaitUser returns, so the flag is read only after that.
        featureConfig.awaitUser()
        if (!featureConfig.isEnabled(BooleanFlagKey.ANDROID_CHAT_CUSTOMIZE_GROK_ENABLED)) {
            // With the flag off, the state is disabled and any selected preset is cleared.
            _state.update { CustomizationState(false, null) }
            return
        }
        val result = presetSource.getSelectedSystemPrompt()
        // A non-Success result leaves the state unchanged, and a null selected preset gives an
        // enabled state with no preset.
        if (result is Success) {
            val selectedPreset = result.value
            _state.update {
                CustomizationState(
                    true,
                    selectedPreset?.let { toGrokCustomizationPreset(it) },
                )
            }
        }
    }


    init {
        scope.launch { refreshCustomizations() }
        scope.launch { LifecycleCollector(this@CustomizePresetsViewModel, appScope)() }
    }

    /** The customization that the chat screen shows: enabled, and the selected preset. */
    val state: StateFlow<CustomizationState> get() = _state

    /** The Customize sheet while it is open. */
    val customizeSlot: Value<ChildSlot<Unit, CustomizeComponent>> get() = presetsFlow

    fun openCustomize() = slotNavigation.activate(Unit)

    override fun onSaved(preset: GrokCustomizationPreset?) = _state.update { it.copy(selectedPreset = preset) }

    override fun onFinished() = slotNavigation.dismiss()
}
