package app.customize

val emptyState = Instruction("", false)

/**
 * Built-in ids map to fixed objects. Other custom presets become CustomDraft, and the rest keep
 * their title and description.
 */
fun toUiState(preset: InternalPreset): PresetType {
    return when (preset.id) {
        PresetId.Concise -> Concise
        PresetId.Formal -> Formal
        PresetId.Socratic -> Socratic
        else -> {
            if (preset.isCustom) {
                CustomDraft
            } else {
                UnknownState(
                    title = preset.title,
                    description = preset.description,
                )
            }
        }
    }
}
