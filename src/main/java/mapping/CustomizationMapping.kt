package mapping

import app.customize.CustomPreset
import app.customize.GrokCustomizationPreset
import app.customize.InternalPreset
import app.customize.PredefinedPreset
import app.customize.PromptPreset
import app.customize.toUiState

/** The selected preset as the chat screen keeps it, typed as the Customize sheet types it. */
fun toGrokCustomizationPreset(preset: PromptPreset): GrokCustomizationPreset {
    val item = when (preset) {
        is CustomPreset -> InternalPreset(preset.id, "", "", preset.prompt, isCustom = true)
        is PredefinedPreset -> InternalPreset(preset.id, preset.title, preset.description, preset.prompt, isCustom = false)
    }
    return GrokCustomizationPreset(item.id, item.prompt, toUiState(item))
}
