package app.customize

val emptyState = InputState("", false)

/**
 * Built-in ids map to fixed objects. Other custom presets become CustomPreset, and the rest keep
 * their title and description.
 */
fun toUiState(preset: InternalPreset): PresetType {
    return when (preset.id) {
        PresetId.FirstBuiltIn -> FirstBuiltInPreset
        PresetId.SecondBuiltIn -> SecondBuiltInPreset
        PresetId.ThirdBuiltIn -> ThirdBuiltInPreset
        else -> {
            if (preset.isCustom) {
                CustomPreset
            } else {
                UnknownState(
                    title = preset.title,
                    description = preset.description,
                )
            }
        }
    }
}
