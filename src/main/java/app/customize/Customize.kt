package app.customize

import app.load.LoadState
import app.ui.support.ComponentContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow

/** The Customize sheet as its screen sees it. */
interface Customize {
    val state: StateFlow<LoadState<CustomizeState>>
    val events: ReceiveChannel<CustomizeEvent>

    fun reload()

    fun selectPreset(id: PresetId)

    fun setEnabled(enabled: Boolean)

    fun onPromptChanged(text: String)

    fun save()

    fun dismiss()
}

typealias CustomizeActions = Customize

/** What the Customize sheet reports to its screen. */
enum class CustomizeEvent { SAVE_FAILED }

/** What the Customize sheet tells the component that opened it. */
interface CustomizePresetsActions {
    fun onSaved(preset: GrokCustomizationPreset?)

    fun onFinished()
}

/** Creates the Customize sheet in its slot. */
fun interface CustomizeSlotFactory {
    fun create(context: ComponentContext, actions: CustomizePresetsActions): CustomizeComponent
}
